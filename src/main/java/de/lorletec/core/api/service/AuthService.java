/*
 * Handles sign-in, registration, password and username recovery, and token refresh against the
 * auth API. It then spreads the resulting token and project id to the request interceptor, the
 * push client, stored credentials and preferences. The login paths follow the same sequence. They
 * call the API, optionally enrich the returned profile with membership, favorite references and
 * the door QR, and run storeData to set auth parameters and load project settings. Last, they load
 * bank accounts and health points. The project id sent with requests comes from build flags, the
 * stored country project, or the user's country through getCountryProject. updateProfile keeps
 * cached category keys, the country project and language preferences consistent when a profile
 * changes.
 */
package de.lorletec.core.api.service;

import android.content.Context;
import android.content.SharedPreferences;

import de.fitplus.R;
import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.api.modelnoproguard.profile.PrivateInfo;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.common.core.LanguageGlobal;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.AuthorizeRequestInterceptor;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.SnsApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.References;
import de.lorletec.core.model.auth.FacebookData;
import de.lorletec.core.model.auth.UserLoginData;
import de.lorletec.core.model.auth.UserRegistrationData;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.RetrieveUsernameResponse;
import de.lorletec.core.model.user.User;
import de.lorletec.core.notifications.FCMUtils;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class AuthService {
    public static final boolean FACEBOOK_IS_CONFIRMED = true;

    private Context context;

    private Prefs prefs;
    private DeviceUuidFactory deviceUuidFactory;
    private Settings settings;
    private DeviceApi deviceApi;
    private SnsApi snsApi;
    private AuthorizeRequestInterceptor authInterceptor;
    private Language language;
    private AuthDataStore authDataStore;
    private Configuration configuration;
    private PoiService poiService;
    private AuthApi authApi;
    private ProjectApi projectApi;
    private HealthService healthService;
    private RefreshTokenApi refreshTokenApi;
    private ProfileApi profileApi;
    private PusherClient pusherClient;
    private SportrickApi sportrickApi;

    /**
     * Dependency-injected; the constructor only stores each collaborator and makes no calls, so
     * building the service has no network or storage side effects.
     */
    @Inject
    public AuthService(Context context, AuthApi authApi, ProjectApi projectApi, RefreshTokenApi refreshTokenApi,
                       ProfileApi profileApi, DeviceApi deviceApi, PusherClient pusherClient, SnsApi snsApi, AuthDataStore authDataStore,
                       AuthorizeRequestInterceptor authInterceptor, Prefs prefs, Language language,
                       DeviceUuidFactory deviceUuidFactory, Settings settings, Configuration configuration, PoiService poiService, SportrickApi sportrickApi, HealthService healthService) {
        this.context = context;
        this.authApi = authApi;
        this.projectApi = projectApi;
        this.refreshTokenApi = refreshTokenApi;
        this.profileApi = profileApi;
        this.deviceApi = deviceApi;
        this.pusherClient = pusherClient;
        this.snsApi = snsApi;
        this.authDataStore = authDataStore;
        this.authInterceptor = authInterceptor;
        this.prefs = prefs;
        this.language = language;
        this.deviceUuidFactory = deviceUuidFactory;
        this.settings = settings;
        this.configuration = configuration;
        this.poiService = poiService;
        this.sportrickApi = sportrickApi;
        this.healthService = healthService;
    }

    /**
     * Sends the stored username and stored current password together with the new one under the
     * fixed project id, then returns the server's message text.
     */
    public String changePassword(String password) {
        AuthApi.ChangePasswordRequest req = new AuthApi.ChangePasswordRequest(authDataStore.getUsername(),
                "prj::01f61104-4bde-431a-9c59-3a7e592cef22", authDataStore.getPassword(), password);
        BaseApiResponse apiResponse = authApi.changePassword(req);
        // Runs only after changePassword returns, so later silent logins through login() use the
        // new password; the stored social token is carried over unchanged.
        authDataStore.store(new UserLoginData(authDataStore.getUsername(), password, authDataStore.getFacebookAccessToken()));
        return apiResponse.message;
    }

    public AuthDataStore getAuthDataStore() {
        return authDataStore;
    }

    public ProjectApi getProjectApi() {
        return projectApi;
    }

    /**
     * Reads payload rather than data, unlike most calls in this class.
     */
    public ProjectDataModel getProjectDataSimple(String project) {
        BaseApiResponse<ProjectDataModel> apiResponse = authApi.getProjectDataSimple(project);
        return apiResponse.payload;
    }

    /*
     * access to sportrick services
     */
    public SportrickApi getSportrickApi() {
        return sportrickApi;
    }

    /**
     * Returns the stored login data
     */
    public UserLoginData getUserLoginData() {
        // Builds a fresh object from the three stored values on every call; login() uses it for a
        // silent re-login.
        return new UserLoginData(authDataStore.getUsername(), authDataStore.getPassword(), authDataStore.getFacebookAccessToken());
    }

    /**
     * Sends login information and facebook access token to the server to link both accounts
     */
    public String linkAccounts(String facebookToken, String username, String password, boolean retry) {
        // create data-transfer
        AuthApi.LinkAccountsRequest data = new AuthApi.LinkAccountsRequest(facebookToken, "prj::01f61104-4bde-431a-9c59-3a7e592cef22", username,
                password, retry);

        // try to link accounts
        BaseApiResponse<LoginResponse> apiResponse = authApi.linkFacebookAccount(ApiUtils.toJson(data, false));

        // store data
        storeData(apiResponse.data, new UserLoginData(username, password, facebookToken), true);

        // The success text is returned whenever the API call returns without throwing; when
        // response data is present, storeData has already performed a full login with the linked
        // credentials and token.
        return context.getString(R.string.linked_authenticated_successfully);
    }

    /**
     * Download door QR.<br/>
     *
     * @param profile
     * @param isLogin
     * @return <code>true</code> when new data were downloaded
     */
    public boolean loadDoorQr(Profile profile, boolean isLogin) {
        // A null profile or missing QR media yields a null URL, which selects the cleanup branch
        // further down.
        MediaSimple qr = profile != null ? profile.private_qr_code : null;
        // The URL is built only when the media id is non-empty, so an empty id is treated the same
        // as no QR.
        String qrUrl = qr != null && !Empty.isEmpty(qr.cloudinary_id) ? MediaUtils.getCloudinaryUrl(qr.cloudinary_name, qr.cloudinary_id) : null;
        if (!Empty.isEmpty(qrUrl)) {
            // skip download when same file
            if (!isLogin && Compare.areEqual(qrUrl, prefs.getString("USER_QR"))) {
                // Outside login, an unchanged URL under USER_QR means the saved file is current,
                // so nothing is downloaded and false is returned; at login this check is skipped
                // to force a re-download.
                return false;
            }

            // When the response or its body is null, control falls through to return false and
            // USER_QR is left as it was.
            BaseApiResponse<ResponseBody> response = profileApi.downloadRawFile(qrUrl);
            if (response != null && response.data != null) {
                // The image is written to the app file user_qr.jpg, and USER_QR is updated
                // afterwards so the next call compares against this URL.
                File dest = FileUtils.getFile(context, "user_qr.jpg");
                SystemUtils.saveToFile(response.data, dest);

                // store data
                prefs.putString("USER_QR", qrUrl);
                return true;
            }
        }

        // With no QR in the profile and outside login, removing an existing USER_QR key counts as
        // a change (true); a second call finds no key and returns false. At login the key is
        // removed unconditionally and false is returned.
        if (Empty.isEmpty(qrUrl)) {
            if (!isLogin) {
                if (prefs.contains("USER_QR")) {
                    prefs.remove("USER_QR");
                    return true;
                }
            } else {
                // remove
                prefs.remove("USER_QR");
            }
        }
        return false;
    }

    /**
     * Loads private data (bank accounts) of the user
     *
     * @param userId
     */
    public void loadPrivateData(String userId) {
        // A null or empty id sends no request and leaves the stored bank account untouched.
        if (Empty.isEmpty(userId)) {
            return;
        }

        // get private data of user
        BaseApiResponse<PrivateInfo> response = profileApi.getPrivateInfo(userId, "bank_accounts");
        // The response data is passed as-is; null data clears the stored bank account inside
        // updatePrivateData.
        updatePrivateData(response.data);
    }

    /**
     * Silent re-login with the stored credentials and fullLogin false, so storeData only refreshes
     * auth data in preferences and loads no project settings, QR or profile references.
     */
    public void login() {
        UserLoginData data = getUserLoginData();
        login(data, false);
    }

    /**
     * Sends the facebook access token to the server to get the server authentication token
     *
     * @param accessToken
     * @param fullLogin
     * @return
     */
    public LoginResponse loginWithFacebook(String accessToken, boolean fullLogin) {
        // The project is chosen only from the build flag, not from the stored country project; the
        // same id goes in the request body and as a separate argument.
        String project;
        if (BuildConfig.IS_SECONDARY_FLAVOR) {
            project = "prj::fd9ab775-e055-47fd-9f9c-1364dd47a156";
        } else {
            project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
        }

        BaseApiResponse<LoginResponse> apiResponse = authApi.loginWithFacebook(LanguageGlobal.getLanguage(),
                new AuthApi.FacebookRequest(accessToken, project, fullLogin), project);

        // load profile data
        loadProfileDataOnLogin(apiResponse.data);

        // store data
        storeData(apiResponse.data, new UserLoginData(accessToken), true);

        // load private data and health points
        loadProfileDataAfterLogin(apiResponse.data);
        // Order matters: references and QR are attached to the profile before storeData saves it,
        // and private data and health points load after storeData has set the token and project on
        // the interceptor. Null response data makes all three helpers skip, and null is returned.
        return apiResponse.data;
    }

    /**
     * Clears stored credentials, the language cache and interceptor auth; the saved preference
     * tokens are not touched here.
     */
    public void logout() {
        authDataStore.clearAuthData();
        language.clear();
        authInterceptor.logout();
    }

    public void refreshToken() {

        BaseApiResponse<LoginResponse> resp = refreshTokenApi.refreshToken();
        LoginResponse loginResponse = resp.data;
        // Both new tokens are persisted under AUTH_TOKEN and AUTH_REFRESH_TOKEN, then handed to
        // the interceptor and push client so subsequent requests and channels use the new token.
        prefs.edit()
                .putString("AUTH_TOKEN", loginResponse.authentication)
                .putString("AUTH_REFRESH_TOKEN", loginResponse.refreshToken)
                .apply();
        authInterceptor.setAuthToken(loginResponse.authentication);
        pusherClient.setAuthToken(loginResponse.authentication);
    }

    /**
     * Registers a new user
     *
     * @param data
     * @return
     */
    public LoginResponse register(UserRegistrationData data) {
        // Uses getAppProject, so country flavors register against the stored country project and
        // fall back to the flavor default.
        String project = getAppProject(prefs);

        // try to register
        BaseApiResponse<LoginResponse> apiResponse = authApi.register(LanguageGlobal.getLanguage(),
                new AuthApi.RegisterRequest(data.getUsername(), data.getPassword(), data.getEmail(), project), project);

        // user was successfully registered
        if (apiResponse.data != null && apiResponse.data.getSafeUser().isConfirmed()) {
            // store data
            storeData(apiResponse.data, data, true);
        }

        // Auth data is stored only for a confirmed user; an unconfirmed registration still returns
        // the response data so the caller can inspect it without being logged in.
        return apiResponse.data;
    }

    /**
     * register user
     *
     * @param userData
     */
    public void registerWithFacebook(String facebookAccessToken, FacebookData userData, boolean isConfirmed) {
        // The project comes from the build flag only; userData must be non-null because its email
        // is read for the request, which is serialized to JSON.
        String project;
        if (BuildConfig.IS_SECONDARY_FLAVOR) {
            project = "prj::fd9ab775-e055-47fd-9f9c-1364dd47a156";
        } else {
            project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
        }

        // try to register / login
        BaseApiResponse<LoginResponse> apiResponse = authApi.registerWithFacebook(LanguageGlobal.getLanguage(),
                ApiUtils.toJson(new AuthApi.FacebookRegisterRequest(facebookAccessToken, project, userData.getEmail(), isConfirmed),
                        false), project);

        // store data
        storeData(apiResponse.data, new UserLoginData(facebookAccessToken), true);
    }

    /**
     * post password reset request to server
     */
    public String resetPassword(String eMail) {
        // Uses getAppProject so country flavors send the stored country project.
        String project = getAppProject(prefs);
        AuthApi.ForgottenPasswordRequest request = new AuthApi.ForgottenPasswordRequest(eMail, project);
        BaseApiResponse apiResponse = authApi.resetPassword(LanguageGlobal.getLanguage(), request, project);

        // we need to clear data
        authDataStore.clearAuthData();

        // Stored credentials were already cleared once the request returned; the server's message
        // is preferred, with a localized default text when the response or its message is missing.
        if (apiResponse != null && apiResponse.message != null) {
            return apiResponse.message;
        }
        return context.getString(R.string.password_reset);
    }

    /**
     * post retrieve username request to server
     *
     * @param eMail
     * @return
     */
    public String retrieveUsername(String eMail) {
        // Always uses the fixed project id, unlike resetPassword.
        String project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
        AuthApi.RetrieveUsernameRequest req = new AuthApi.RetrieveUsernameRequest(eMail, project, null);
        RetrieveUsernameResponse response = authApi.retrieveUsername(LanguageGlobal.getLanguage(), req).data;

        // we need to clear data
        authDataStore.clearAuthData();

        // Returns a localized fixed text rather than the username itself, and null when the
        // response has no username.
        if (response != null && response.username != null) {
            return context.getString(R.string.username_forgotten);
        }
        return null;
    }

    /**
     * Builds a throwaway profile holding only the country and resolves it locally (fetchFromAPI
     * false), so a country missing from the local database maps to the flavor default project.
     */
    public void updateCountry(String country) {
        Profile profile = new Profile();
        profile.country = country;

        String projectId = getCountryProject(profile, false);
        if (projectId == null) return;

        // The chosen project is persisted and applied to the interceptor, so it takes effect for
        // the next request.
        prefs.edit().putString("COUNTRY_PROJECT", projectId).apply();
        authInterceptor.setProject(projectId);
    }

    /**
     * A null info object or an empty account list clears the stored bank account.
     */
    public void updatePrivateData(PrivateInfo data) {
        if (data != null) {
            if (Empty.isEmptyCollection(data.bankAccounts)) {
                // clear
                authDataStore.clearBankAccount();
            } else {
                // A single account becomes the stored one even when its default flag is false.
                if (data.bankAccounts.size() == 1) {
                    // if there is only one account -> set it as default
                    authDataStore.setBankAccount(data.bankAccounts.get(0));

                } else {
                    // The first account flagged as default wins and the return stops the scan; for
                    // [A, B(default), C(default)] B is stored, and with no flagged account the
                    // first one is used.
                    for (BankAccount account : data.bankAccounts) {
                        if (account.isDefault) {
                            authDataStore.setBankAccount(account);
                            return;
                        }
                    }

                    // set the first account (not always the best)
                    authDataStore.setBankAccount(data.bankAccounts.get(0));

                }
            }

        } else {
            authDataStore.clearBankAccount();
        }
    }

    /**
     * Updates settings of logged user
     *
     * @param profile
     * @param isRefresh
     * @param requestedForeground
     */
    public void updateProfile(Profile profile, boolean isRefresh, boolean requestedForeground) {
        // Language, studio and country are compared against the cached settings before
        // settings.updateProfile overwrites them, so these comparisons must stay above that call.
        boolean languageChanged = !Compare.areEqual(settings.getProfileSettings().language, profile.language);
        String countryProject = null;

        SharedPreferences.Editor prefsEdit = null;
        if (languageChanged) {
            // A changed language drops the cached category and tag lists so they are reloaded in
            // the new language.
            prefsEdit = prefs.edit().remove("CATEGORIES_NEWS").remove("CATEGORIES_EVENTS")
                    .remove("CATEGORIES_POI").remove("CUSTOM_TAGS");
        }

        // studio changed -> drop cached courses categories
        if (!Compare.areEqual(settings.getStudioSettings().studioId, profile.getSafeSettings().getStudioId())) {
            // One editor collects every preference change and is applied once at the end of the
            // method.
            prefsEdit = prefsEdit != null ? prefsEdit : prefs.edit();
            prefsEdit.remove("CATEGORIES_COURSES");
        }

        if (BuildConfig.IS_COUNTRY_FLAVOR) {
            // Only a changed country recomputes the project; otherwise countryProject stays null
            // and the stored project is kept.
            if (!Compare.areEqual(settings.getProfileSettings().country, profile.country)) {
                // we have to update the project
                countryProject = getCountryProject(profile, false);

                // The device is re-registered for notifications only when the new project differs
                // from the one the interceptor currently sends.
                if (!Compare.areEqual(authInterceptor.project, countryProject)) {
                    // project changed -> re-register the device for notifications
                    FCMUtils.registerDevice(deviceUuidFactory, profile.getId(), deviceApi, snsApi);
                }
            }

            settings.updateProfile(profile, isRefresh, requestedForeground);
            language.update(prefs, profile.language, profile.country);

            // countryProject is non-null only when the country changed, so the preference and
            // interceptor project are rewritten only then.
            if (countryProject != null) {
                // process country project
                prefsEdit = prefsEdit != null ? prefsEdit : prefs.edit();
                prefsEdit.putString("COUNTRY_PROJECT", countryProject);

                // update header authorization
                authInterceptor.setProject(countryProject);
            }

            // In this branch the language and country keys go through the shared editor; the other
            // branch applies them directly.
            if (BaseLorleTecApp.isLsFlavor()) {
                prefsEdit = prefsEdit != null ? prefsEdit : prefs.edit();
                prefsEdit.putString("LS_LANGUAGE", profile.language).putString("LS_COUNTRY", profile.country);
            }

        } else {
            settings.updateProfile(profile, isRefresh, requestedForeground);
            language.update(prefs, profile.language, profile.country);

            if (BaseLorleTecApp.isLsFlavor()) {
                prefs.edit().putString("LS_LANGUAGE", profile.language).putString("LS_COUNTRY", profile.country).apply();
            }
        }

        if (prefsEdit != null) {
            prefsEdit.apply();
        }

    }

    /**
     * In country flavors an explicit non-empty project is returned as-is; when it is empty, the
     * stored country project is used, and the flavor default is used when that is empty too or
     * prefs is null. Other flavors always return the flavor default and ignore both arguments.
     */
    public static String getAppProject(Prefs prefs, String project) {
        if (BuildConfig.IS_COUNTRY_FLAVOR) {
            // get the country project
            if (Empty.isEmpty(project)) {
                if (prefs == null) {
                    return !BuildConfig.IS_SECONDARY_FLAVOR ? "prj::01f61104-4bde-431a-9c59-3a7e592cef22" : "prj::fd9ab775-e055-47fd-9f9c-1364dd47a156";
                }

                project = prefs.getCountryProject();
                if (Empty.isEmpty(project)) {
                    // fallback to default project
                    return !BuildConfig.IS_SECONDARY_FLAVOR ? "prj::01f61104-4bde-431a-9c59-3a7e592cef22" : "prj::fd9ab775-e055-47fd-9f9c-1364dd47a156";
                }
            }

            return project;
        }

        return !BuildConfig.IS_SECONDARY_FLAVOR ? "prj::01f61104-4bde-431a-9c59-3a7e592cef22" : "prj::fd9ab775-e055-47fd-9f9c-1364dd47a156";
    }

    /**
     * Shortcut that resolves from stored preferences only.
     */
    public static String getAppProject(Prefs prefs) {
        return getAppProject(prefs, null);
    }

    private String getCountryProject(Profile profile, boolean fetchFromAPI) {
        // Fixed-project apps always get the primary project id, even in the secondary flavor.
        if (BaseLorleTecApp.usesFixedProject()) {
            return "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
        }

        String countryCode = profile != null ? profile.country : null;
        if (!Empty.isEmpty(countryCode)) {
            // The local country table is checked first; a server lookup happens only when it has
            // no project and fetchFromAPI is true.
            String countryProject = DB.getCountryProject(countryCode);
            if (Empty.isEmpty(countryProject)) {
                // not found in the local countries -> ask the server
                if (fetchFromAPI) {
                    // Queries countries with a fixed tenant id and uses only the first result, and
                    // only when its project is non-empty.
                    BaseApiResponse<ArrayList<Country>> countries = profileApi.getCountries(profile.country, "tnt::02d06611-f388-4c08-8d89-53727a3c9e3d");
                    if (!Empty.isEmptyCollection(countries.payload) && !Empty.isEmpty(countries.payload.get(0).country_project)) {
                        return countries.payload.get(0).country_project;
                    }
                }
            } else {
                // country has its own project
                return countryProject;
            }
        }
        // The flavor default is the fallback for every unresolved case, so the method never
        // returns null.
        return !BuildConfig.IS_SECONDARY_FLAVOR ? "prj::01f61104-4bde-431a-9c59-3a7e592cef22" : "prj::fd9ab775-e055-47fd-9f9c-1364dd47a156";
    }

    /**
     * Loads body scan health points when enabled
     */
    private void loadHealthPoints() {
        // Runs only in the secondary flavor with body scan enabled in project settings, which
        // storeData loads, so it must run after storeData.
        if (BuildConfig.IS_SECONDARY_FLAVOR && this.settings.getProjectSettings().enableBodyScanIQ) {
            this.settings.getStudioSettings().setHealthPoints(this.healthService.getBodyScanHealthPoints());
        }
    }

    /**
     * Load user details after login
     *
     * @param loginResponse
     */
    private void loadProfileDataAfterLogin(LoginResponse loginResponse) {
        if (loginResponse == null) {
            return;
        }
        // Private data is requested by profile id, not user id.
        loadPrivateData(loginResponse.getProfileId());
        loadHealthPoints();
    }

    /**
     * Loads favorites and memberships
     *
     * @param loginResponse
     */
    private void loadProfileDataOnLogin(LoginResponse loginResponse) {
        // A null response skips QR loading and the reference fetch.
        if (loginResponse == null) {
            return;
        }

        // load user details
        Profile profile = loginResponse.getProfile();

        // user is logging in -> force to re-read the QR file
        loadDoorQr(profile, true);

        boolean loadFavorites = false;
        final String reference_fields;
        final String reference_expands;

        // Favorites flavors add the favorite POI ids to both the requested fields and the
        // expansions; otherwise favorites are neither requested nor copied.
        if (BaseLorleTecApp.isFavoritesFlavor() || BaseLorleTecApp.isSecondaryFavoritesFlavor()) {
            loadFavorites = true;
            reference_fields = "member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.is_active,member_groups.facilities.facility_type,"
                    + "membership.start_date,membership.membership_case,"
                    + "membership.membership_plan.title,membership.membership_plan.desc,membership.membership_plan.desc_crop,membership.membership_plan.cases.validity_type,membership.membership_plan.cases.validity_period,"
                    + "favorites.pois.id";
            reference_expands = "member_groups,member_groups.facilities,"
                    + "membership,membership.membership_plan,"
                    + "favorites.pois";

        } else {
            reference_fields = "member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.is_active,member_groups.facilities.facility_type,"
                    + "membership.start_date,membership.membership_case,"
                    + "membership.membership_plan.title,membership.membership_plan.desc,membership.membership_plan.desc_crop,membership.membership_plan.cases.validity_type,membership.membership_plan.cases.validity_period";

            reference_expands = "member_groups,member_groups.facilities,"
                    + "membership,membership.membership_plan";
        }

        // get profile information from auth to have all details
        BaseApiResponse<Profile> loggedProfileAPI = profileApi.getProfileAuth(loginResponse.getProfileId(), loginResponse.token,
                reference_fields,
                reference_expands,
                null, true);

        // The token is passed explicitly to the profile request because this runs before storeData
        // sets it on the interceptor. The fetched profile is used only to copy references into the
        // login profile.
        Profile full = loggedProfileAPI.payload;
        if (full != null && full.references != null) {
            // make sure we have a reference

            References refs = profile.getReferences();
            // Creates the references holder on the login profile when absent, so the copies below
            // have a target.
            if (refs == null) {
                refs = new References();
                profile.setReferences(refs);
            }

            // copy the membership and member group references into the login profile
            refs.membership = full.references.membership;
            // Only membership, membership plan and member groups are copied; other references
            // already on the login profile stay unchanged.
            refs.membership_membership_plan = full.references.membership_membership_plan;
            refs.member_groups = full.references.member_groups;

            // Favorite POIs are overwritten only in favorites flavors.
            if (loadFavorites) {
                refs.favoritesPois = full.getFavoritePois();
            }
        }
    }

    /**
     * Loads project settings
     *
     * @param hCWGProject
     * @param user
     */
    private void loadProjectData(String hCWGProject, User user, ProjectSettingsLoadResult loadResult, String studioId) {
        // The project is fetched with the current language code, and its id is recorded before
        // poiService fills the rest of loadResult from the same project and studio.
        loadResult.project = this.projectApi.getProjectData(hCWGProject, PoiService.getProjectFields(), language.getCode()).data;
        loadResult.hCWGProject = hCWGProject;

        poiService.loadProjectSettings("",
                studioId, hCWGProject,
                this.projectApi, authDataStore, settings, sportrickApi, prefs, loadResult);

        // check if courses exist
        settings.getProfileSettings().coursesExist = healthService.coursesExist(studioId);

        // The health check flag is refreshed only when the loaded project's settings enable it;
        // otherwise the previous value in profile settings stays.
        SubProjectSettings projectSettings = loadResult.project.settings;
        if (projectSettings != null && projectSettings.isHCEnabled()) {
            // retrieving healthcheck
            settings.getProfileSettings().healthCheckExist = healthService.healthCheckExist(user.getId(), loadResult.hCWGProject);
        }
    }

    /**
     * When only one POI is allowed and the profile has another one,
     * the profile is patched to the allowed POI.
     *
     * @param profile
     * @param token
     */
    private void patchProfileOnLogin(Profile profile, String token) {
        // Only the secondary flavor restricts POIs; a null profile is ignored.
        if (!BuildConfig.IS_SECONDARY_FLAVOR || profile == null) {
            return;
        }

        ArrayList<PatchModel> models = new ArrayList<PatchModel>();
        Set<String> allowedPoiIDS = configuration.allowedPoiIds;
        boolean changePoi = false;
        // A patch is built only when exactly one POI is allowed; with none or several, the profile
        // keeps its POI.
        if (!Empty.isEmptyCollection(allowedPoiIDS) && allowedPoiIDS.size() == 1) {

            String singlePoiId = allowedPoiIDS.iterator().next();

            // Example: allowed ids {P1} and profile POI P2 queue a patch to P1; a profile already
            // on P1 sends nothing.
            if (!Compare.areEqual(profile.poi, singlePoiId)) {
                // current profile has a POI that is not the allowed one
                ApiUtils.addPatch(models, new Poi(null, singlePoiId), true);
                changePoi = true;
            }
        }

        // The list is non-empty only when a POI patch was queued, so no request is sent otherwise.
        if (!Empty.isEmptyCollection(models)) {
            EnvelopeApiResponse<Profile> response = profileApi.update(profile.getId(), ApiUtils.toJson(models, false), token);
            if (response != null && response.payload != null) {
                // update POI for current profile.
                Profile res = response.payload;

                // Studio, POI and data-sharing flag are copied from the server's reply into the
                // login profile so that storeData saves the patched values.
                if (changePoi) {
                    profile.getSafeSettings().setStudio(res.getSafeSettings().getStudio());
                    profile.poi = res.poi;
                    profile.share_data_to_gym = res.share_data_to_gym;
                }
            }

        }
    }

    /**
     * @param loginResponse
     * @param loginData
     * @param fullLogin
     */
    private void storeData(LoginResponse loginResponse, UserLoginData loginData, boolean fullLogin) {
        // A null response stores nothing: interceptor, credentials and preferences stay as they
        // were.
        if (loginResponse == null) {
            return;
        }

        // get profile
        Profile profile = loginResponse.getProfile();

        // fetchFromAPI is true, so an unknown country may trigger a server lookup during login.
        String projectId = getCountryProject(profile, true);

        // update authorization data
        authInterceptor.setAuthParams(loginResponse.token, projectId);
        // Credentials are stored before the partial-login return, so both paths keep them for
        // later silent logins.
        authDataStore.store(loginData);
        pusherClient.setAuthToken(loginResponse.token);

        // Partial login writes auth data with no editor and no project data, skipping POI
        // patching, settings and project loading.
        if (!fullLogin) {
            prefs.setAuthData(loginResponse, profile, loginResponse.token, projectId, (SharedPreferences.Editor) null, language);
            return;
        }

        User user = loginResponse.getUser();

        // make sure the profile uses an allowed POI
        patchProfileOnLogin(profile, loginResponse.getToken());

        // Runs after patchProfileOnLogin so the user settings receive the patched POI.
        settings.setUser(user, loginResponse.getProfileId(), profile);

        ProjectSettingsLoadResult loadResult = new ProjectSettingsLoadResult();

        // Fixed-project apps load no project data, so loadResult.project stays null when passed to
        // setAuthData.
        if (!BaseLorleTecApp.usesFixedProject()) {
            // In country flavors getAppProject returns the non-empty projectId as-is; other
            // flavors use the flavor default. The profile's POI serves as the studio id.
            loadProjectData(getAppProject(prefs, projectId), user, loadResult, profile.poi);
        }

        // Both settings objects are saved before the auth data is written to preferences.
        settings.getProfileSettings().save();
        settings.getStudioSettings().save();

        prefs.setAuthData(loginResponse, profile, loginResponse.token, projectId, loadResult.project, language);
    }

    /**
     * Returns false only for null input; every completed call returns true, even when the server
     * returned no login data, in which case nothing is stored.
     */
    public boolean login(UserLoginData data, boolean fullLogin) {
        if (data == null) {
            return false;
        }

        LoginResponse loginResponse;
        // Admin apps log in with a fixed tenant id and no project, and skip loadProfileDataOnLogin
        // even on a full login.
        if (BaseLorleTecApp.isAdminApp()) {
            loginResponse = authApi.loginAdmin(LanguageGlobal.getLanguage(),
                    new AuthApi.LoginRequest(data.getUsername(), data.getPassword(), null,
                            "tnt::02d06611-f388-4c08-8d89-53727a3c9e3d")).data;
        } else {
            String project;
            if (BuildConfig.IS_SECONDARY_FLAVOR) {
                project = "prj::fd9ab775-e055-47fd-9f9c-1364dd47a156";
            } else {
                project = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";
            }

            // A stored social token takes precedence over username and password.
            if (!Empty.isEmpty(data.getFacebookAccessToken())) {
                loginResponse = authApi.loginWithFacebook(LanguageGlobal.getLanguage(),
                        new AuthApi.FacebookRequest(data.getFacebookAccessToken(), project, true), project).data;
            } else {
                loginResponse = authApi.login(LanguageGlobal.getLanguage(),
                        new AuthApi.LoginRequest(data.getUsername(), data.getPassword(), project), project).data;
            }

            if (fullLogin) {
                loadProfileDataOnLogin(loginResponse);
            }
        }

        storeData(loginResponse, data, fullLogin);

        // Private data and health points load after storeData, so the interceptor already carries
        // the new token.
        if (fullLogin) {
            loadProfileDataAfterLogin(loginResponse);
        }
        return true;
    }

}
