/*
 * Wraps the ProfileApi client for profiles, activity streams, media, vacations, body measurements
 * and related data. Most methods forward their arguments unchanged and return only the payload of
 * the response envelope, from either its data or its body field. A few methods add logic of their
 * own: they keep the locally stored profile in step through AuthService, build query filter
 * strings from dates and ages, clean up auto-suggest results, or pick one API endpoint over
 * another. Prefs supplies the current user's profile id for avatar, block and patch calls,
 * Language supplies the language code for stream queries, and one date formatter is created in the
 * constructor and shared by every date filter.
 */
package de.lorletec.core.api.service;

import android.annotation.SuppressLint;

import de.lorletec.BuildConfig;
import de.lorletec.api.ApiException;
import de.lorletec.api.DetailedRequestBody;
import de.lorletec.api.modelnoproguard.Coupon;
import de.lorletec.api.modelnoproguard.profile.PrivateInfo;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.Language;
import de.lorletec.core.api.gson.DateAdapter;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.media.MediaUploadTypeEnum;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.BodyMeasurement;
import de.lorletec.core.model.user.BodyMeasurementSummary;
import de.lorletec.core.model.user.CountriesAndLanguages;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.core.model.user.Gender;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.user.TrainingChallenge;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationExtended;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.community.LookingFor;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds no per-call state beyond its injected collaborators and the formatter. An ApiException
 * thrown by profileApi reaches the caller in every method except queryAutosuggest, which absorbs
 * HTTP 400.
 */
public class ProfileService {

    private final ProfileApi profileApi;
    private final Prefs prefs;
    private final AuthService authService;
    private final Language language;
    /**
     * Set once in the constructor from DateAdapter.getUTCDateFormatter() and reused by the
     * vacation and notification queries to format their "$gte:" and "$gt:" date filters.
     */
    private SimpleDateFormat df;

    @Inject
    public ProfileService(ProfileApi profileApi, Prefs prefs, Language language, AuthService authService) {
        this.profileApi = profileApi;
        this.prefs = prefs;
        this.authService = authService;
        this.language = language;
        this.df = DateAdapter.getUTCDateFormatter();
    }

    /**
     * Passes each filter straight to the API, leaving the Boolean as given, and returns only the
     * data payload.
     */
    public Profile getProfile(String profileId, String fields, String exclude, String verified, Boolean blocking) {
        return profileApi.getProfile(profileId, fields, exclude, verified, blocking).data;
    }

    /**
     * Returns the server's updated profile. It only writes that profile into AuthService's local
     * copy when updateLocal is true.
     */
    public Profile updateProfile(String profileId, RequestBody requestBody, boolean updateLocal) {
        // A null body is answered with null before any request is made, so callers must handle a
        // null result as well as server errors.
        if (requestBody == null) {
            return null;
        }
        Profile profile = profileApi.update(profileId, requestBody).data;

        if (updateLocal) {
            // Only a DetailedRequestBody carries its own silent flag. Any other RequestBody is
            // treated as silent, so a plain body built by ApiUtils never turns silent off.
            boolean silent = requestBody instanceof DetailedRequestBody ? ((DetailedRequestBody) requestBody).silent : true;
            authService.updateProfile(profile, silent, true);
        }
        return profile;
    }

    /**
     * Always acts on the current user's profile id from Prefs and also refreshes the local profile
     * through updateProfile.
     */
    public void deleteAvatar() {
        ArrayList<PatchModel> updates = new ArrayList<>();
        // A single patch operation of type "remove" on the path "media/thumb", with no value.
        updates.add(new PatchModel("remove", "media/thumb", null));
        RequestBody requestBody = ApiUtils.toRequestBody(updates, false);
        // ApiUtils.toRequestBody may give null, and in that case no request is sent and nothing
        // changes.
        if (requestBody != null) {
            updateProfile(prefs.getProfileId(), requestBody, true);
        }
    }

    public UserActivity getUserStatus(String profileId, boolean expired) {
        // This endpoint's result is read from the envelope's body field, not from data.
        return this.profileApi.getUserStatus(profileId, expired).body;
    }

    /**
     * createAct, createInvite and createUpdMess follow the same pattern. The request object
     * carries the payload and the target profile id, and its profileApiType is sent as its name
     * string.
     */
    public UserActivity createAct(ProfileApi.ProfileRequestActivity request) {
        return this.profileApi.createAct(request.body, request.profileId, request.profileApiType.getName()).data;
    }

    public UserActivity createStatus(ActivityApi.ActivityPostBody requestBody, String profileId, Boolean expire) {
        // The post body is serialized here with the same ApiUtils.toRequestBody flag that
        // deleteAvatar uses, and a null expire is forwarded unchanged.
        return profileApi.createStatus(ApiUtils.toRequestBody(requestBody, false), profileId, expire).data;
    }

    public UserActivity createInvite(ProfileApi.ProfileRequestInvite request) {
        return this.profileApi.createInvite(request.body, request.profileId, request.profileApiType.getName()).data;
    }

    public UserActivity createUpdMess(ProfileApi.ProfileRequestUpdateMess request) {
        return this.profileApi.createUpdMess(request.body, request.profileId, request.profileApiType.getName()).data;
    }

    public UserActivity getStatus(String profileId, String statusId) {
        return this.profileApi.getStatus(profileId, statusId).data;
    }

    /**
     * Chooses the most specific delete it can. A list of reference ids wins, then a single
     * reference id, and only when both are null is the whole collection of that type deleted. For
     * example, a request with both referenceIds and referenceId set deletes only the listed ids.
     */
    public void delete(ProfileApi.ProfileRequest request) {
        if (request.referenceIds != null) {
            this.profileApi.deleteParticularList(request.profileId, request.profileApiType.getName(), request.referenceIds);
        }
        else
        if (request.referenceId != null) {
            this.profileApi.deleteParticular(request.profileId, request.profileApiType.getName(), request.referenceId);
        }
        else {
            this.profileApi.delete(request.profileId, request.profileApiType.getName());
        }
    }

    public void deleteStatus(String profileId, String statusId) {
        profileApi.deleteStatus(profileId, statusId);
    }

    public List<Profile> getProfilesList(String gymId, String poi, String createdAfter, String fields, int page, int limit) {
        return this.profileApi.getProfilesList(gymId, poi, createdAfter, fields, page, limit).data;
    }

    /**
     * Filters by activity type name and sends no sort or flags.
     */
    public List<UserActivity> getList(ProfileApi.ProfileRequest request, ActivityType activityType, int page, int limit) {
        return this.profileApi.getList(request.profileId, request.profileApiType.getName(), activityType.getName(), page, limit).data;
    }

    public List<UserActivity> getList(ProfileApi.ProfileRequest request, String importantOnly, Boolean mediaOnly, Sort sort, int page, Integer limit) {
        // The other getList overload. It sends null for the activity type and adds the sort value
        // and the importantOnly and mediaOnly flags, so sort must not be null.
        return this.profileApi.getList(request.profileId, request.profileApiType.getName(), null, sort.getValue(), importantOnly, mediaOnly, page, limit).data;
    }
    /**
     * Sends the same profile filters as the params-based filteredUsers, minus the id filter,
     * fields, sort and paging. Unlike filteredUsers, it sends searchText even when profileName is
     * set.
     */
    public int getCount(GetProfilesFilteredJob.GetProfilesFilteredJobParams p) {
        return this.profileApi.getCount(p.profileName, p.searchText, p.ageFilter,
                p.country, p.city, p.regionFilter, p.gender, p.statusFilter, p.lookingFor, p.createdAfter, p.createdBefore,
                p.withAttachmentOnly, p.poiFilter, p.gymFilter).body;
    }

    public List<Profile> filteredUsers(GetProfilesFilteredJob.GetProfilesFilteredJobParams p) {
        // This mutates the caller's params object. A GetProfilesFilteredJobParams that passes
        // through here keeps searchText null afterwards, including in any later getCount call with
        // the same object.
        if (Empty.isNotEmpty(p.profileName)) {
            //Do not use searchText if profileName is being used
            p.searchText = null;
        }
        return this.profileApi.filteredUsers(p.idFilter, p.profileName, p.searchText, p.ageFilter,
                p.country, p.city, p.regionFilter, p.gender, p.statusFilter, p.lookingFor, p.createdAfter, p.createdBefore,
                p.withAttachmentOnly, p.poiFilter, p.gymFilter, p.fields, p.sort, p.page, p.limit).data;
    }

    public List<UserActivity> getInvites(String profileId) {
        return this.profileApi.getInvites(profileId).data;
    }

    public List<UserActivity> getMeals(String profileId, int page, int limit) {
        return this.profileApi.getMeals(profileId, page, limit).data;
    }

    public List<UserActivity> getWorkouts(String profileId, int page, int limit) {
        return this.profileApi.getWorkouts(profileId, page, limit).data;
    }

    /**
     * Both branches send the current language code. isProject picks the project stream, and
     * otherwise the global stream is used with the same paging and filter arguments.
     */
    public List<UserActivity> getStream(String filter, Boolean includeHidden, boolean isProject, String executeAt, Integer page, Integer limit) {
        List<UserActivity> activities;
        if (isProject) {
            // The project id is fixed at build time and chosen by BuildConfig.USE_DEV_PROJECT.
            String projectId = BuildConfig.USE_DEV_PROJECT ? "prj::DEV_PROJECT_ID_PLACEHOLDER"
                    : "prj::PROJECT_ID_PLACEHOLDER";
            activities = profileApi.getProjectStream(
                    language.code, projectId, filter, includeHidden, executeAt,
                    page, limit).data;
        }
        else {
            activities = profileApi.getGlobalStream(
                    language.code, filter, includeHidden, executeAt,
                    page, limit).data;
        }

        return activities;
    }

    public List<UserActivity> getGymStream(String gymId, Boolean includeHidden, String executeAt, Integer page, Integer limit) {
        return profileApi.getGymStream(language.code, gymId, includeHidden, executeAt,
            page, limit).data;
    }

    /**
     * The two getPersonalStream overloads and the two getProfileStream overloads read identically
     * named fields from two different params types. Any change to the API call should be made to
     * both.
     */
    public List<UserActivity> getPersonalStream(GetProfileActivitiesJob.GetProfileActivitiesParams p) {
        return profileApi.getPersonalStream(language.code, p.id, p.personalFilter, p.includeHidden, p.include, p.exclude, p.from,
                p.to, p.sort, p.executeAt, p.page, p.limit).data;
    }

    public List<UserActivity> getProfileStream(GetProfileActivitiesJob.GetProfileActivitiesParams p) {
        return profileApi.getProfileStream(language.code, p.id, p.filter, p.sort, p.executeAt, p.includeHidden, p.page, p.limit).data;
    }

    public List<UserActivity> getPersonalStream(GetProfileStreamJob.GetProfileStreamParams p) {
        return profileApi.getPersonalStream(language.code, p.id, p.personalFilter, p.includeHidden, p.include, p.exclude, p.from,
                p.to, p.sort, p.executeAt, p.page, p.limit).data;
    }

    public List<UserActivity> getProfileStream(GetProfileStreamJob.GetProfileStreamParams p) {
        return profileApi.getProfileStream(language.code, p.id, p.filter, p.sort, p.executeAt, p.includeHidden, p.page, p.limit).data;
    }

    /**
     * query has two forms: a plain text query with paging, or a prebuilt QueryRequest object.
     */
    public List<Profile> query(String query, int page, int limit) {
        return this.profileApi.query(query, page, limit).data;
    }

    public List<Profile> query(QueryRequest queryRequest) {
        return this.profileApi.query(queryRequest).data;
    }

    public List<AutoSuggest> queryAutosuggest(String query, String providerType, int count) {
        // A bad request (HTTP 400) yields no suggestions instead of an error
        try {
            List<AutoSuggest> suggestions =
                profileApi.queryAutosuggest(query, providerType, count).data;

            // A null or empty result is returned as it is, so callers can get null, an empty list
            // or a filled list.
            if(Empty.isEmpty( suggestions )) return suggestions;

            Iterator<AutoSuggest> suggestionIterator = suggestions.iterator();
            while(suggestionIterator.hasNext()) {
                AutoSuggest suggestion = suggestionIterator.next();
                // Null entries are removed through the iterator, which avoids a
                // ConcurrentModificationException while the list is being walked.
                if(suggestion==null) {
                    suggestionIterator.remove();
                    continue;
                }
                // For profile suggestions, the title shown is replaced by the username.
                // Suggestions of other types keep their title.
                if(AutoSuggest.AutoSuggestType.profile.equals(suggestion.type)) {
                    suggestion.title = suggestion.username;
                }
            }
            return suggestions;
        }
        catch (ApiException ex) {
            // Only error code 400 is turned into a null result. Any other code is thrown again
            // unchanged.
            if(ex.error.code==400) {
                return null;
            }
            else throw ex;
        }
    }

    public List<Coupon> getCoupons(Integer page, Integer limit) {
        // Coupons are read from the body field of the response.
        return profileApi.getCoupons(page, limit).body;
    }

    /**
     * createVacation through kickFromVacation forward to one endpoint each. The Void methods
     * return the data field as it is, so they carry no payload.
     */
    public Vacation createVacation(CreateVacationJob.CreateVacationJobParams p) {
        return profileApi.createVacation(p.vacationBody).data;
    }

    public Void inviteToVacation(String vacationId, String profileId) {
        return profileApi.inviteToVacation(vacationId, profileId).data;
    }

    public Vacation acceptToVacation(String vacationId) {
        return profileApi.acceptToVacation(vacationId).data;
    }

    public Void declineToVacation(String vacationId) {
        return profileApi.declineToVacation(vacationId).data;
    }

    public VacationExtended getVacation(String vacationId) {
        return profileApi.getVacation(vacationId).data;
    }

    public void deleteVacation(String vacationId) {
        profileApi.deleteVacation(vacationId);
    }

    public Vacation updateVacation(String vacationId, RequestBody requestBody) {
        return profileApi.updateVacation(vacationId, requestBody).data;
    }

    public Void kickFromVacation(String vacationId, String profileId) {
        return profileApi.kickFromVacation(vacationId, profileId).data;
    }

    public List<VacationExtended> getFutureVacationsByProfile(GetFutureVacationsByProfileJob.GetVacationParams p) {
        // The date filter is rebuilt on every call from the current time. It is "$gte:" followed
        // by the formatted moment, so only vacations at or after the moment of the call are
        // returned.
        return profileApi.getFutureVacationsByProfile(p.profileId, "$gte:" + df.format(new Date()),
                p.fields, p.include, p.exclude).data;
    }

    public List<Vacation> getFutureVacationsByProfileSimple(GetFutureVacationsByProfileJob.GetVacationParams p) {
        // Uses the same "$gte:" filter built from the current time as the extended variant, but
        // sends only fields, with no include or exclude.
        return profileApi.getFutureVacationsByProfileSimple(p.profileId, "$gte:" + df.format(new Date()), p.fields).data;
    }

    /**
     * Forwards the describe parameter unchanged and pages with nullable Integer values.
     */
    public List<BodyMeasurement> getBodyMeasurement(String profileId, String describe, Integer page, Integer limit) {
        return profileApi.getBodyMeasurement(profileId, describe, page, limit).data;
    }

    public BodyMeasurement createBodyMeasurement(String profileId, BodyMeasurement bm) {
        // The created measurement comes back in the body field, unlike the list query, which reads
        // data.
        return this.profileApi.createBodyMeasurement(profileId, bm).body;
    }

    public void updateBodyMeasurement(String bodyMeasurementId, RequestBody requestBody) {
        this.profileApi.updateBodyMeasurement(bodyMeasurementId, requestBody);
    }

    public void deleteBodyMeasurement(String userBodyMeasurementId) {
        this.profileApi.deleteBodyMeasurement(userBodyMeasurementId);
    }

    /**
     * Fetches a Profile and returns only its body_measurement. A null data in the response would
     * throw here, because profile is not checked.
     */
    public BodyMeasurementSummary getBodyMeasurementSummary(String profileId) {
        Profile profile = profileApi.getBodyMeasurementSummary(profileId).data;
        return profile.body_measurement;
    }

    /**
     * The profile event and artist song methods pair one create, list, update and delete call per
     * type. The update calls take a prepared RequestBody, and the create calls send the model
     * object.
     */
    public void deleteProfileEvent(String profileId, String eventId) {
        this.profileApi.deleteProfileEvent(profileId, eventId);
    }

    public void deleteArtistSong(String profileId, String songId) {
        this.profileApi.deleteArtistSong(profileId, songId);
    }

    public void createProfileEvent(String profileId, ProfileEvent profileEvent) {
        this.profileApi.createProfileEvent(profileId, profileEvent);
    }

    public void createArtistSong(String profileId, ArtistSong artistSong) {
        this.profileApi.createArtistSong(profileId, artistSong);
    }

    public List<ArtistSong> getArtistSongs(String profileId, Integer page, Integer limit) {
        return this.profileApi.getArtistSongs(profileId, page, limit).data;
    }

    public List<ProfileEvent> getProfileEvents(String profileId, Integer page, Integer limit) {
        return this.profileApi.getProfileEvents(profileId, page, limit).data;
    }

    public void updateProfileEvent(String profileId, String eventId, RequestBody requestBody) {
        this.profileApi.updateProfileEvent(profileId, eventId, requestBody);
    }

    public void updateArtistSong(String profileId, String songId, RequestBody requestBody) {
        this.profileApi.updateArtistSong(profileId, songId, requestBody);
    }

    public List<Profile> getCommunityHomeScreen(int page, int limit, Sort sort) {
        // Sort must not be null, because its value string is read here.
        return this.profileApi.getCommunityListHomeScreen(page, limit, sort.getValue()).data;
    }

    public List<Profile> getPresentPoiMembers(JobParams params) {
        // Only the id and fields of JobParams are used here, while getGymMembers also passes
        // limit.
        return this.profileApi.getPresentPoiMembers( params.id, params.fields ).data;
    }

    public List<Profile> getGymMembers(JobParams params) {
        return this.profileApi.getGymMembers( params.id, params.fields, params.limit ).data;
    }

    public List<Poi> getFavoritedPois(String profileId) {
        // Fetches a profile including its favorites and returns null when the response has no
        // profile data.
        Profile profile = this.profileApi.getProfileWithFavorites(profileId).data;
        return profile != null ? profile.getFavoritePois() : null;
    }

    public void deleteWorkout(String userId, String workoutId) {
        profileApi.deleteWorkout(userId, workoutId);
    }

    public void deleteMeal(String userId, String mealId) {
        profileApi.deleteMeal(userId, mealId);
    }

    /**
     * Always updates the current user from Prefs. The extra id is sent as a separate argument next
     * to the request object.
     */
    public Avatar updateAvatar(String filename, String id, String description, String mime, String url) {
        ProfileApi.UpdateAvatarRequest request = new ProfileApi.UpdateAvatarRequest(filename, description, mime, url);
        String profileId = prefs.getProfileId();
        return profileApi.updateAvatar(profileId,request,id).body;
    }

    public void createAccessId(AccessId body) {
        profileApi.createAccessId(body);
    }

    public void updateAccessId(String id, RequestBody requestBody) {
        profileApi.updateAccessId(id, requestBody);
    }

    public void deleteAccessId(String id) {
        profileApi.deleteAccessId(id);
    }

    public List<AccessId> getMyWorkoutId() {
        return this.profileApi.getMyWorkoutId().body;
    }

    /**
     * Builds the upload request from individual fields and sends the given id.
     */
    public Media uploadUserMedia(String filename, String id,
                                 String description, MediaTypeEnum mediaType,
                                 String mime, String url, MediaUploadTypeEnum uploadType) {
        ProfileApi.UploadMediaActivityRequest request = new ProfileApi.UploadMediaActivityRequest(filename, description,
                mediaType, mime, url, uploadType);
        return profileApi.uploadUserPhoto(request,id).body;
    }

    /**
     * Wraps an already built Media object and always passes null as the id.
     */
    public Media uploadUserMedia(MediaTypeEnum mediaType, Media media, MediaUploadTypeEnum uploadType) {
        return profileApi.uploadUserPhoto(
                new ProfileApi.UploadMediaActivityRequest(media, mediaType, uploadType), null).body;
    }

    public List<UserActivity> getUserMedias(String id, String sort, Boolean excludeRejected, String executeAt, int page, int limit) {
        return profileApi.getUserMedias(id, sort, excludeRejected, executeAt, page, limit).data;
    }

    public List<UserActivity> getUserPhotos(String id, String mediaType, Boolean withAvatars, Boolean excludeRejected, String executeAt, int page, int limit) {
        return profileApi.getUserPhotos(id, mediaType, withAvatars, excludeRejected, executeAt, page, limit).data;
    }

    public int countUserPhotos(String id) {
        // countUserPhotos, countUserVideos and countUserFollowers unbox the response body into an
        // int.
        return profileApi.countPhotos(id).body;
    }

    public int countUserVideos(String id) {
        return profileApi.countVideos(id).body;
    }

    public List<UserActivity> getUserVideos(String id, int page) {
        return profileApi.getUserVideos(id, page).data;
    }

    public int countUserFollowers(String id) {
        return profileApi.countFollowers(id).body;
    }

    public MediaContainer uploadAdvertImage(String advertId, MediaRequest request) {
        return profileApi.uploadAdvertImage(advertId, request).body;
    }

    public MediaContainer updateAdvertImage(String advertId, MediaRequest request) {
        return profileApi.updateAdvertImage(advertId, request).body;
    }

    /**
     * The private info calls return the body field of the response.
     */
    public PrivateInfo createPrivateInfo(RequestBody requestBody) {
        return profileApi.createPrivateInfo(requestBody).body;
    }

    public PrivateInfo getPrivateInfo(String profileId, String privateInfoId) {
        return profileApi.getPrivateInfo(profileId, privateInfoId).body;
    }

    public PrivateInfo updatePrivateInfo(String privateInfoId, RequestBody requestBody) {
        return profileApi.updatePrivateInfo(privateInfoId, requestBody).body;
    }

    public TrainingChallenge getTrainingChallenge(String profileId, String trainingChallengeId) {

        List<TrainingChallenge> list =
                this.profileApi.getTrainingChallenge(profileId, trainingChallengeId).data;

        // Returns a challenge only when the list holds exactly one entry. An empty list, a null
        // list or, for example, a list of two entries gives null.
        if(list==null || list.size()!=1) return null;
        else return list.get(0);
    }

    public ArrayList<Country> getCountries() {
        // Always queries with a null first argument and a fixed tenant id.
        return this.profileApi.getCountries(null, "tnt::TENANT_ID_PLACEHOLDER").data;
    }

    public CountriesAndLanguages getCountriesAndLanguages() {
        ArrayList<Country> countries = getCountries();
        // Languages are fetched with a fixed project id, after the countries call.
        ArrayList<LanguageModel> languages = this.profileApi.getLanguages("prj::PROJECT_ID_PLACEHOLDER").data;

        // Returns null only when both lists are null or empty. If just one of them has entries,
        // the result still holds the other, which may be empty or null.
        if(Empty.isEmpty(countries) && Empty.isEmpty(languages)) {
            return null;
        }
        else {
            return new CountriesAndLanguages(countries, languages);
        }
    }

    public List<CustomTag> getCustomTags() {
        // Sends the locale code, not the language code used by the stream calls.
        return this.profileApi.getCustomTags(language.getLocaleCode()).body;
    }

    public MediaContainer updatePhotoBodyAfter(Media media) {
        return this.profileApi.updatePhotoBodyAfter(media).body;
    }

    public MediaContainer updatePhotoBodyBefore(Media media) {
        return this.profileApi.updatePhotoBodyBefore(media).body;
    }

    /**
     * Returns the raw response body of the export download. Reading and closing it is left to the
     * caller.
     */
    public ResponseBody downloadExportUserData(String gdprId) {
        return this.profileApi.downloadExportUserData(gdprId).body;
    }

    public DataExportRequest requestExportUserData() {
        return this.profileApi.requestExportUserData().data;
    }


    public List<UserActivity> getActivityComments(ArrayList<String> streamIds) {
        // The stream ids are joined with commas into one filter, for example ids "a" and "b"
        // become "a,b".
        String filter = Strings.join(",", streamIds);
        return this.profileApi.getActivityComments(filter).data;
    }

    public List<DataExportRequest> getRequestsExportUserData() {
        return this.profileApi.getRequestsExportUserData().data;
    }

    public List<Profile> getOnlineProfiles(String status, int page, int limit) {
        // The API takes page and limit before status, which is the reverse of this method's
        // parameter order.
        return this.profileApi.getOnlineProfiles(page, limit, status).data;
    }

    public UserActivity changeStatus(RequestBody requestBody, String userId, String timelineId) {
        return profileApi.changeStatus(requestBody, userId, timelineId).data;
    }

    public List<UserActivity> getNotificationsAfterTime(String profileId, long time, Integer page, Integer count, Sort sort) {
        // DateFormat.format accepts the boxed epoch-millisecond long as a Number and formats it as
        // a Date. The "$gt:" prefix makes the filter exclusive, so a notification at exactly time
        // is not returned.
        return this.profileApi.getNotifications(profileId,
                "$gt:" + df.format(time), page, count, sort.getValue()).data;
    }

    public int getNotificationsCount(String profileId, long time) {
        // Uses the same exclusive "$gt:" filter as getNotificationsAfterTime, so the count matches
        // that query's range.
        return this.profileApi.getNotificationsCount(profileId, "$gt:" +
                df.format(time)).data;
    }

    public UserActivity invite(String id, InviteType inviteType) {
        return this.profileApi.invite(id, new ProfileApi.InviteBody(inviteType)).data;
    }

    public List<String> blockUser(String blocking) {
        // Blocks on behalf of the current user from Prefs and returns the updated blocking list.
        // The list is null when the response has no blocker.
        ProfileApi.BlockingResponse response = profileApi.blockUser(prefs.getProfileId(), blocking).data;
        return response.blocker != null ? response.blocker.getBlocking() : null;
    }

    public List<String> unblockUser(String blocking) {
        // Mirrors blockUser: it uses the current profile id and returns the blocker's list after
        // the change.
        ProfileApi.BlockingResponse response =
                this.profileApi.unblockUser(prefs.getProfileId(), blocking).data;

        return response.blocker != null ? response.blocker.getBlocking() : null;
    }

    /**
     * blockedUsers, followers and following take the target id and paging from the ProfilesRequest
     * getters.
     */
    public List<Profile> blockedUsers(ProfileApi.ProfilesRequest request) {
        return this.profileApi.blockedUsers(request.getTargetId(), request.getPage(), request.getLimit()).data;
    }

    public List<Profile> followers(ProfileApi.ProfilesRequest request) {
        return this.profileApi.followers(request.getTargetId(), request.getPage(), request.getLimit()).data;
    }

    public List<Profile> following(ProfileApi.ProfilesRequest request) {
        return this.profileApi.following(request.getTargetId(), request.getPage(), request.getLimit()).data;
    }

    public List<Profile> getIncomingPoiMembers(String poiId) {
        return this.profileApi.getIncomingPoiMembers(poiId).data;
    }

    /**
     * The lint suppression covers the String.format call that builds the age filter without an
     * explicit locale.
     */
    @SuppressLint("DefaultLocale")
    public List<Profile> filteredUsers(String profileName, String searchText,
                                       Integer ageFrom, Integer ageTo,
                                       Gender genderFilter,
                                       LookingFor lookingFor, String country,
                                       String city,
                                       Date createdAfter, Date createdBefore,
                                       Boolean withAttachmentOnly,
                                       int page, int limit) {
        String ageFilter;
        // Sends no age filter only when both bounds are zero or less. Otherwise both bounds are
        // sent, so ages 18 and 30 give "$gte:18+$lte:30", and a bound of 0 is sent as it is when
        // the other is positive.
        if (ageFrom <= 0 && ageTo <= 0) {
            ageFilter = null;
        }
        else {
            ageFilter = String.format("$gte:%d+$lte:%d", ageFrom, ageTo);
        }

        // Gender is sent as its settings value and lookingFor as its toString form, and each is
        // null when not given.
        String gender = genderFilter == null ? null : genderFilter.getSettingsValue();
        String lookingForValue = lookingFor == null ? null : lookingFor.toString();

        // This overload does not apply the rule from the params-based overload that clears
        // searchText when a profile name is set.
        return this.profileApi.filteredUsers(
                null,
                profileName, searchText, ageFilter,
                country,
                city, null,
                gender, null, lookingForValue,
                createdAfter != null ? ApiUtils.toDateFilter(createdAfter) : null,
                createdBefore != null ? String.format("$lte:%s", DateUtils.formatDate(createdBefore)) : null,
                withAttachmentOnly, null, null, null, "-created", page, limit).data;
    }
}
