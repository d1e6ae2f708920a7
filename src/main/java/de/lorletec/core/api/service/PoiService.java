/*
 * Wraps the POI REST interface. Most public methods pass job parameters or plain arguments to one
 * PoiApi call and return the payload or data part of its response. loadProjectSettings is
 * different: it combines the POI, project, Sportrick and app-settings endpoints into a
 * ProjectSettingsLoadResult and writes changes into Settings, Prefs and AuthDataStore. Static
 * helpers build select strings for the POI request, and they cache the project and sub project
 * field lists in static fields. ApiExceptions reach the caller except in the few methods that log
 * them and return a fallback value.
 */
package de.lorletec.core.api.service;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.ApiException;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.project.GlobalAppSettings;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.modelnoproguard.project.SubProject;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ReflectionUtils;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.gyms.AdvancedGymSearchModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.PoiWithCat;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.media.MediaUploadTypeEnum;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class PoiService {

    /**
     * Used as the page size by the title searches when the caller gives no limit.
     */
    private static final Integer DEFAULT_SEARCH_LIMIT = 10;

    private final PoiApi poiApi;
    private final Language language;

    /**
     * Stays null until getSubprojectFields first runs. getSubSubprojectFields reads it directly,
     * so that call must come first.
     */
    private static String SUBPROJECT_FIELDS;
    /**
     * Built once by getProjectFields and then reused for the whole process. It includes the
     * CUSTOM_APP extra field when that flag is set.
     */
    private static String PROJECT_FIELDS;

    @Inject
    public PoiService(PoiApi poiApi, Language language) {
        this.poiApi = poiApi;
        this.language = language;
    }

    /**
     * Uploads one studio image with its caption and category. When upload retry is enabled and the
     * API answers with error code 4301, the request is built again and sent a second time.
     */
    public void addPhoto(String poiId, ActivityApiType activityEnum, String url, String text, String category) {
        try {
            PoiApi.PostPhotoBody body = new PoiApi.PostPhotoBody(
                    MediaUploadContainer.createPhoto(
                            url,
                            null,
                            MediaTypeEnum.IMAGE,
                            null,
                            text, category, null,
                            MediaUploadTypeEnum.STUDIO_IMAGE),
                    text);
            poiApi.addPhoto(poiId, activityEnum.getName(), body);
        } catch (Exception ex) {
            // retry once on error code 4301, otherwise rethrow the original error
            if (BaseLorleTecApp.isUploadRetryEnabled() && ex instanceof ApiException) {
                try {
                    BaseApiResponse error = ((ApiException) ex).error;
                    // Any other ApiException, or one with no error body, is thrown here and caught
                    // just below, so the caller gets the original exception.
                    if (error == null || error.code != 4301) {
                        throw ex;
                    }
                    PoiApi.PostPhotoBody body = new PoiApi.PostPhotoBody(
                            MediaUploadContainer.createPhoto(
                                    url,
                                    null,
                                    MediaTypeEnum.IMAGE,
                                    null,
                                    text, category, null,
                                    MediaUploadTypeEnum.STUDIO_IMAGE),
                            text);
                    poiApi.addPhoto(poiId, activityEnum.getName(), body);
                } catch (Exception inner) {
                    // If the second attempt fails too, the first exception is rethrown and the
                    // second one is dropped.
                    throw ex;
                }
            } else {
                throw ex;
            }
        }
    }

    public void favoritePoi(String poiId) {
        poiApi.putPoiToFavorites(poiId);
    }

    public Poi get(String id) {
        // A null or empty id returns null without calling the API.
        if (Empty.isEmpty(id)) {
            return null;
        }
        return poiApi.get(id).payload;
    }

    public List<UserActivity> getActivities(String query, ActivityApiType type) {
        return poiApi.getActivities(query, type.getName()).payload;
    }

    public List<UserActivity> getActivitiesWithTaggedPoi(GetPoiPhotosAndTagsJob.GetPoiPhotosAndTagsJobParams p) {
        return poiApi.getActivitiesWithTag(p.id, p.tag, p.includeMedia, p.include, p.includeSettings, p.page, p.limit, p.select).data;
    }

    public List<Poi> getBy(String city, String category, int page, int limit) {
        return poiApi.getByCityAndCategory(city, category, page, limit).payload;
    }

    public Poi getById(GetPoiByIdJob.GetPoiByIdJobParams params) {
        // The category path goes only through getByIdCat and converts PoiWithCat back to Poi. That
        // request sends neither lang nor filter. An include such as "sub_project,sub_sub_project"
        // has no "category" in it, so it takes the plain getById below.
        if (!Empty.isEmpty(params.id) && params.include != null && params.include.contains("category")) {
            return PoiWithCat.toPoi(poiApi.getByIdCat(params.id, params.include, params.includeSettings, params.includeMedia, params.select).payload);
        }

        return poiApi.getById(params.id, params.include, params.lang, params.includeSettings, params.includeMedia, params.select, params.filter).payload;
    }

    public int getCheckedInMembersCount(String id) {
        try {
            // An ApiException is logged and turned into -1, so callers can tell a failed request
            // from a count of zero.
            return poiApi.getCheckedInMembersCount(id).data;
        } catch (ApiException e) {
            Timber.e(e);
            return -1;
        }
    }

    public int getCount(String cityId) {
        return poiApi.getCount(cityId).data;
    }

    public List<UserActivity> getPhotos(JobParams p, String id) {
        return poiApi.getPhotos(p.id, id, p.includeMedia, p.include, p.includeSettings, p.page, p.limit, p.select).payload;
    }

    public Poi getPoiTitle(String id) {
        return poiApi.getPoiTitle(id).payload;
    }

    public List<Profile> getProfessionals(String fields, String pid, Integer limit, Integer matchingOnly) {
        return poiApi.getProfessionals(fields, pid, limit, matchingOnly).data;
    }

    public List<Profile> getProfiles(PoiApi.ProfilesRequest p) {
        return poiApi.getProfiles(p.getTargetId(), ActivityApiType.PROFILES.getName(), p.getPage(), p.getLimit()).payload;
    }

    /**
     * Uses the coordinates field of the location params, not locationId as the search methods do.
     */
    public List<Poi> getRaw(SearchLocationsJob.SearchLocParams p) {
        return poiApi.getRaw(p.coordinates, p.select, p.query, p.page, p.limit).data;
    }

    /**
     * Fills result with project, sub project, livestream and app-URL data, and flags which parts
     * of the stored user data, profile and project changed. Returns the loaded POI, or null when
     * poiId is empty or the POI request fails with an ApiException; a failure other than 404 keeps
     * the stored POI and the profile's sub project.
     */
    public Poi loadProjectSettings(String cid, String poiId, String hCWGProject, ProjectApi projectApi,
                                   AuthDataStore authDataStore, Settings settings, SportrickApi sportrickApi,
                                   Prefs prefs, ProjectSettingsLoadResult result) {
        Poi poi = null;
        boolean poiFailed = false;
        if (Empty.isEmpty(poiId)) {
            if (!Empty.isEmpty(hCWGProject)) {
                result.hCWGProject = hCWGProject;
                result.project = projectApi.getProjectData(hCWGProject, getProjectFields(), language.getCode()).data;
            }
            if (de.lorletec.BuildConfig.SPORTRICK_ENABLED) {
                // With no POI, Sportrick is switched off on any loaded project and the stored
                // token is cleared.
                if (result.project != null && result.project.settings != null) {
                    result.project.settings.enableSportrick = false;
                }
                authDataStore.setSportrickToken(null);
            }
        } else {
            // The select from buildPoiSelect(true) asks for the project and sub project settings
            // and the livestream_project fields read below.
            GetPoiByIdJob.GetPoiByIdJobParams params = GetPoiByIdJob.createParams(cid)
                .withId(poiId)
                .withSelect(buildPoiSelect(true))
                .withInclude("sub_project,sub_sub_project", true);

            try {
                poi = getById(params);
                if (poi != null) {
                    SubProject sub = poi.getSubProject();
                    if (sub != null) {
                        // The POI's sub project id becomes both the sub project and the project
                        // for the result. applySubProjectSettings then copies its settings onto
                        // the result's project, creating an empty project first if needed.
                        result.subproject = result.hCWGProject = sub.id;
                        if (result.project == null) {
                            result.project = new ProjectDataModel();
                        }
                        result.project.applySubProjectSettings(sub, poi.sportrick_id);
                    }
                    String livestream = poi.getLivestreamProject();

                    // 2: livestream project has a sub parent, 1: it has a parent, 0: none
                    int type = 0;
                    if (!Empty.isEmpty(livestream)) {
                        // getProjectById returns null when the request fails, and then type stays
                        // 0.
                        ProjectDataModel model = getProjectById(livestream, "parent,sub_parent");
                        if (model != null) {
                            if (!Empty.isEmpty(model.subParent)) {
                                type = 2;
                            } else if (!Empty.isEmpty(model.parent)) {
                                type = 1;
                            }
                        }
                    }

                    // Each stored field is written only when it differs, so pendingUpdateUserData
                    // marks real changes only.
                    if (!Compare.isEqual(settings.getUserData().livestreamProject, livestream)) {
                        settings.getUserData().livestreamProject = livestream;
                        result.pendingUpdateUserData = true;
                    }

                    if (settings.getUserData().livestreamType != type) {
                        settings.getUserData().livestreamType = type;
                        result.pendingUpdateUserData = true;
                    }

                    // Custom app builds take their store links from the loaded POI.
                    if (de.lorletec.BuildConfig.CUSTOM_APP) {
                        result.itunes_url = poi.itunes_url;
                        result.google_play_url = poi.google_play_url;
                    }
                }
            } catch (ApiException e) {
                // A failed POI load is logged; unless the POI is gone (404), the stored POI and
                // sub project are left as they are.
                e.printStackTrace();
                poiFailed = e.error.code != 404;
            }
        }

        // Skipped after a failure other than 404, which keeps the stored POI. After a 404, or when
        // poiId was empty, poi is null and updatePoi decides whether anything changed.
        if (!poiFailed && settings.getUserData().updatePoi(poi, true, null)) {
            result.changedPoi = true;
            result.pendingUpdateUserData = true;
        }

        if (settings.getProfile().hasChanges(false)) {
            result.pendingUpdateUserProfile = true;
        }

        // The profile steps run only when there is a profile id and the profile is not empty.
        if (!Empty.isEmpty(settings.profileId) && !settings.getProfile().isEmpty()) {

            // result.subproject may be null here when the POI has no sub project; in that case the
            // profile's id is set to that value.
            if (!poiFailed && !Compare.isEqual(settings.getProfile().subProjectId, result.subproject)) {
                settings.getProfile().subProjectId = result.subproject;
                result.pendingUpdateUserProfile = true;
            }

            // The token is requested for the profile's sub project, which may have just been
            // updated above. An empty response or an ApiException clears it.
            if (settings.isSportrickEnabled(prefs, authDataStore) && sportrickApi != null) {
                try {
                    BaseApiResponse<SportrickLoginResponse> response = sportrickApi.sportrickGetToken(settings.getProfile().subProjectId);
                    if (response == null || response.data == null) {
                        authDataStore.setSportrickToken(null);
                    } else {
                        authDataStore.setSportrickToken(response.data.token);
                    }
                } catch (ApiException e) {
                    authDataStore.setSportrickToken(null);
                }
            }
        }

        // Off when global settings are disabled or the app-settings request fails. A change is
        // saved asynchronously and reported through hasGlobalMusicChanges.
        boolean globalMusic = !BaseLorleTecApp.isGlobalSettingsDisabled() && appSettingsIsVideoMuted();
        if (globalMusic != settings.appData.showEvents.showEvents) {
            settings.appData.showEvents.showEvents = globalMusic;
            settings.appData.showEvents.async().update();

            result.hasGlobalMusicChanges = true;
        }

        // The fixed project's settings are fetched unless a non-custom build already loaded that
        // same project as result.project.
        if (de.lorletec.BuildConfig.CUSTOM_APP || result.project == null
                || !"prj::01f61104-4bde-431a-9c59-3a7e592cef22".equals(result.project.id)) {
            String projectSelect = "settings.enableCountrySettings,settings.enableLanguageSettings,settings.enableMusicPlaylists," +
                "settings.web-routes,settings.web-base-url";
            // Only the country, language, playlist and web routing settings are selected, with no
            // language code.
            ProjectDataModel project = projectApi.getProjectData("prj::01f61104-4bde-431a-9c59-3a7e592cef22", projectSelect, null).data;
            if (project != null && project.settings != null) {
                if (result.project == null) {
                    result.project = project;
                } else {
                    if (de.lorletec.BuildConfig.CUSTOM_APP) {
                        // Custom apps keep their own app project id instead of taking the fixed
                        // project's id.
                        result.project.id = AuthService.getAppProject(prefs);
                    } else {
                        result.project.id = project.id;
                    }

                    if (result.project.settings == null) {
                        result.project.settings = new ProjectSettings();
                    }
                }
                // Only these settings fields are copied from the fixed project; other settings on
                // result.project stay as loaded.
                result.project.settings.enableCountrySettings = project.settings.enableCountrySettings;
                result.project.settings.enableLanguageSettings = project.settings.enableLanguageSettings;

                // The language and country flags are also stored in prefs.
                prefs.edit()
                    .putBoolean("IS_LANGUAGE_ALLOWED", result.project.settings.enableLanguageSettings)
                    .putBoolean("IS_COUNTRY_ALLOWED", result.project.settings.enableCountrySettings)
                    .apply();
                result.project.settings.enableMusicPlaylists = project.settings.enableMusicPlaylists;
                result.project.settings.webBaseUrl = project.settings.webBaseUrl;
                result.project.settings.webRoutes = project.settings.webRoutes;
            }
        }

        // Runs even when no project was loaded; result.project may then still be null.
        result.hasProjectChanges = settings.updateProject(result.project);

        return poi;
    }

    /**
     * Returns null when the request throws an ApiException, after printing the stack trace.
     */
    private ProjectDataModel getProjectById(String id, String select) {
        try {
            return poiApi.getProjectById(id, select).data;
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<Poi> query(QueryRequest query) {
        return poiApi.queryManager(query).payload;
    }

    public List<Poi> searchApprovedPoiTitles(SearchPoiTitlesListJob.SearchPoiTitleParams p) {
        // The query is normalized first. Results are sorted by title, and a null limit becomes 10.
        return poiApi.searchApprovedPoiTitles(p.searchFields, Strings.normalizeSearch(p.query), p.page,
                p.limit != null ? p.limit : DEFAULT_SEARCH_LIMIT, p.select, p.include, p.includeSettings, p.filter, p.region,
                Sort.TITLE.getValue()).payload;
    }

    public List<Poi> searchPoiTitles(SearchPoiTitlesListJob.SearchPoiTitleParams p) {
        return poiApi.searchPoiTitles(p.searchFields, Strings.normalizeSearch(p.query), p.page,
                p.limit != null ? p.limit : DEFAULT_SEARCH_LIMIT, p.select, p.include, p.includeSettings, p.filter, p.region,
                Sort.TITLE.getValue()).payload;
    }

    public List<Poi> searchPois(SearchLocationsJob.SearchLocParams p) {
        // With an id and a category include, a single POI with its category is loaded and wrapped
        // as a list.
        if (!Empty.isEmpty(p.id) && p.include != null && p.include.contains("category")) {
            PoiWithCat poiWithCat = poiApi.searchPoiWithCat(p.id, p.include, p.select).payload;
            return PoiWithCat.toPoiList(poiWithCat);
        }

        if (p.include != null && p.include.contains("category")) {
            List<PoiWithCat> poisWithCat = poiApi.searchPoiWithCat(p.locationId, p.searchFields, p.query,
                    p.limit, p.page, p.include, p.tag,
                    p.minRating != null ? String.format(Locale.US, "$gte:%.1f", p.minRating) : null,
                    p.typeFilter, p.brandFilter,
                    p.equipmentFilter,
                    p.courseFilter,
                    p.serviceFilter,
                    p.openingFilter,
                    p.priceFilter,
                    p.distance,
                    p.unit,
                    p.sortBy,
                    p.filter, p.region, p.select).payload;
            return PoiWithCat.toPoiList(poisWithCat);
        } else {
            // without category joins
            return poiApi.searchPoi(
                    p.locationId,
                    p.query,
                    p.searchFields,
                    p.limit,
                    p.page,
                    p.include,
                    p.tag,
                    p.distance,
                    p.unit,
                    p.filter,
                    p.select).payload;
        }
    }

    public EnvelopeApiResponse<List<Poi>> searchPois(AdvancedGymSearchModel amod, int page, int limit) {
        // Without a place, the search is narrowed by category id. With a place, the place string
        // is sent instead and no category is sent. In both cases the name is searched in title and
        // desc, coordinates are sent as "lat,lng" unless the default location is used, and
        // services are joined with '+'.
        if (Empty.isEmpty(amod.getPoiPlace())) {
            return poiApi.searchPois(
                    amod.getPoiName(),
                    amod.getPoiName() == null ? null : "title,desc",
                    amod.isDefaultLocation() ? null : Strings.joinValues(',', amod.getLatitude(), amod.getLongitude()),
                    amod.getDistance(),
                    !Empty.isEmptyCollection(amod.getServices()) ? Strings.join('+', amod.getServices()) : null,
                    amod.getCategoryId(), page, limit);
        } else {
            return poiApi.searchPois(
                    amod.getPoiName(),
                    amod.getPoiName() == null ? null : "title,desc",
                    amod.getPoiPlace(),
                    amod.isDefaultLocation() ? null : Strings.joinValues(',', amod.getLatitude(), amod.getLongitude()),
                    amod.getDistance(),
                    !Empty.isEmptyCollection(amod.getServices()) ? Strings.join('+', amod.getServices()) : null,
                    page, limit);
        }
    }

    public void unfavoritePoi(String poiId) {
        poiApi.removePoiFromFavorites(poiId);
    }

    public int getCount(SearchLocationsJob.SearchLocParams p) {
        return poiApi.getCount(p.locationId, p.searchFields, p.coordinates, p.tag, p.distance, p.unit, p.filter).data;
    }

    public List<Poi> get(int startIndex, int count, String sort, double[] latlng, Integer distance, String category, Sort st) {
        String coordinates = null;
        // Joins all values with commas, so {52.5, 13.4} gives "52.5,13.4". A null or empty array
        // leaves coordinates null.
        if (latlng != null) {
            for (double d : latlng) {
                if (coordinates != null) {
                    coordinates = coordinates + "," + String.valueOf(d);
                } else {
                    coordinates = String.valueOf(d);
                }
            }
        }
        return poiApi.get(startIndex, count, sort, coordinates, distance, category, st.getValue()).payload;
    }

    public Poi getById(String id, String category, String lang, Boolean includeSettings, Boolean includeMedia, String pid, String fields) {
        return poiApi.getById(id, category, lang, includeSettings, includeMedia, pid, fields).payload;
    }

    public List<Poi> searchPoiTitles(String query) {
        // Takes the first page of up to 10 approved and unapproved titles, selecting only the
        // title field.
        return poiApi.searchPoiTitles("title", Strings.normalizeSearch(query), 1, DEFAULT_SEARCH_LIMIT, "title", null, null, null, null,
                Sort.TITLE.getValue()).payload;
    }

    public List<Poi> get(JobParams params) {
        // Builds with SHOW_ALL_POIS set drop the caller's filter.
        String filter = BuildConfig.SHOW_ALL_POIS ? null : params.filter;

        return poiApi.get(params.select, params.lang, params.order, filter, params.page, params.limit).data;
    }

    private static String getAdditionalPoiFields() {
        // Starts with a comma because buildPoiSelect appends it directly after the sub sub project
        // fields.
        String fields = ",google_play_url,itunes_url,esolution_id";
        if (de.lorletec.BuildConfig.SPORTRICK_ENABLED) {
            StringBuilder sb = new StringBuilder(fields);
            sb.append(",sportrick_id");
            return sb.toString();
        }
        return fields;
    }

    /**
     * Without favorite status, only the base POI fields are returned. With it, the result is built
     * in this order: project fields, the sub project settings, the sub sub project settings, the
     * store and id fields, the check-in counts, the livestream fields, and then the base fields.
     * getProjectFields runs first, so SUBPROJECT_FIELDS is set before getSubSubprojectFields reads
     * it.
     */
    public static String buildPoiSelect(boolean withFavoriteStatus) {
        final String poiSelect = "project,sub_project,sub_sub_project,title,city,street,zip,settings.pro," +
                Cloudinary.toSelect("media.thumb") + "," +
                Cloudinary.toSelect("media.headers");
        if (!withFavoriteStatus) {
            return poiSelect;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(getProjectFields());
        sb.append(",");
        sb.append(getSubprojectFields());
        sb.append(getSubSubprojectFields());
        sb.append(getAdditionalPoiFields());
        sb.append(",");
        sb.append("checkins_number,maximum_checkins_number," +
                "sub_project.livestream_project,sub_sub_project.livestream_project,");
        sb.append(poiSelect);
        return sb.toString();
    }

    public static String getSubSubprojectFields() {
        // With the current value, this gives ",sub_sub_project.settings".
        return "," + SUBPROJECT_FIELDS.replace("sub_project.", "sub_sub_project.");
    }

    public static String getSubprojectFields() {
        if (SUBPROJECT_FIELDS == null) {
            SUBPROJECT_FIELDS = "sub_project.settings";
        }
        return SUBPROJECT_FIELDS;
    }

    public static String getProjectFields() {
        if (PROJECT_FIELDS == null) {
            StringBuilder sb = new StringBuilder();
            // This gives "settings," followed by the select that ReflectionUtils builds from
            // ProjectDataModel.
            sb.append(getSubprojectFields().replace("sub_project.settings", "settings"));
            sb.append(",");
            sb.append(ReflectionUtils.getFieldsSelect(ProjectDataModel.class, ""));
            if (de.lorletec.BuildConfig.CUSTOM_APP) {
                sb.append(",application_settings");
            }
            PROJECT_FIELDS = sb.toString();
        }
        return PROJECT_FIELDS;
    }

    private boolean appSettingsIsVideoMuted() {
        try {
            GlobalAppSettings appSettings = poiApi.getAppSettings().data;
            // Only an explicit true counts. A null body, a null flag or an ApiException all give
            // false.
            return appSettings != null && Boolean.TRUE.equals(appSettings.isVideoMuted);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return false;
    }
}
