/*
 * Gson-serialized request bodies and the Retrofit endpoints that send them, covering login,
 * registration, Facebook sign-in and account linking, password change and reset, username lookup
 * and a simple project read. Each body class maps its final fields to JSON keys through
 * @SerializedName, so its content is fixed once constructed. A caller builds the matching body and
 * passes it to the endpoint, which serializes it as the POST body. Several calls also repeat the
 * project as a query parameter, while the Facebook register and link calls take a raw okhttp
 * RequestBody instead of a body class.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.RetrieveUsernameResponse;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Sign-in, registration and password calls; language goes as the X-Lang header.
 */
public interface AuthApi {

    /**
     * Body for login and loginAdmin; tenant is the only field a caller can leave out, through the
     * three-argument constructor.
     */
    class LoginRequest {
        @SerializedName("username")
        final String username;
        @SerializedName("password")
        final String password;
        @SerializedName("project")
        final String project;
        @SerializedName("tenant")
        final String tenant;

        public LoginRequest(String username, String password, String project) {
            // Delegates with a null tenant, which Gson under its default settings omits from the
            // JSON rather than writing null.
            this(username, password, project, null);
        }

        public LoginRequest(String username, String password, String project, String tenant) {
            this.username = username;
            this.password = password;
            this.project = project;
            this.tenant = tenant;
        }
    }

    class RegisterRequest {
        @SerializedName("username")
        final String username;
        @SerializedName("password")
        final String password;
        @SerializedName("email")
        final String email;
        @SerializedName("project")
        final String project;

        public RegisterRequest(String username, String password, String email, String project) {
            this.username = username;
            this.password = password;
            this.email = email;
            this.project = project;
        }
    }

    /**
     * Body for a Facebook token sign-in; full_login is a primitive, so it is always written, as
     * true or false.
     */
    class FacebookRequest {
        @SerializedName("access_token")
        final String accessToken;
        @SerializedName("project")
        final String project;
        @SerializedName("full_login")
        final boolean fullLogin;

        public FacebookRequest(String accessToken, String project, boolean fullLogin) {
            this.accessToken = accessToken;
            this.project = project;
            this.fullLogin = fullLogin;
        }
    }

    /**
     * Register body that pairs the access token and project with an email and an is_confirmed
     * flag, all set by the constructor.
     */
    class FacebookRegisterRequest {
        @SerializedName("access_token")
        final String accessToken;
        @SerializedName("project")
        final String project;
        @SerializedName("email")
        final String email;
        @SerializedName("is_confirmed")
        final boolean isConfirmed;

        public FacebookRegisterRequest(String accessToken, String project, String email, boolean isConfirmed) {
            this.accessToken = accessToken;
            this.project = project;
            this.email = email;
            this.isConfirmed = isConfirmed;
        }
    }

    /**
     * Carries both an access token and username and password credentials in one body; the
     * primitive retry flag is always written.
     */
    class LinkAccountsRequest {
        @SerializedName("access_token")
        final String accessToken;
        @SerializedName("project")
        final String project;
        @SerializedName("username")
        final String username;
        @SerializedName("password")
        final String password;
        @SerializedName("retry")
        final boolean retry;

        public LinkAccountsRequest(String accessToken, String project, String username, String password, boolean retry) {
            this.accessToken = accessToken;
            this.project = project;
            this.username = username;
            this.password = password;
            this.retry = retry;
        }
    }

    /**
     * Used by changePassword, which has no project query, so the project travels only in this
     * body.
     */
    class ChangePasswordRequest {
        @SerializedName("username")
        final String username;
        @SerializedName("project")
        final String project;
        @SerializedName("old_password")
        final String oldPassword;
        @SerializedName("new_password")
        final String newPassword;

        public ChangePasswordRequest(String username, String project, String oldPassword, String newPassword) {
            this.username = username;
            this.project = project;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }

    class ForgottenPasswordRequest {
        @SerializedName("email")
        final String email;
        @SerializedName("project")
        final String project;

        public ForgottenPasswordRequest(String email, String project) {
            this.email = email;
            this.project = project;
        }
    }

    class RetrieveUsernameRequest {
        @SerializedName("email")
        final String email;
        @SerializedName("project")
        final String project;
        @SerializedName("username")
        final String username;

        public RetrieveUsernameRequest(String email, String project, String username) {
            this.email = email;
            this.project = project;
            this.username = username;
        }
    }

    /**
     * The project goes both inside LoginRequest and as a query parameter; the two are set
     * separately, and Retrofit drops the query one when it is null.
     */
    @POST("auth/login")
    BaseApiResponse<LoginResponse> login(@Header("X-Lang") String lang, @Body LoginRequest request, @Query("project") String project);

    /**
     * Admin login sends no project query parameter, so any project reaches the server only through
     * the body.
     */
    @POST("auth/login/admin")
    BaseApiResponse<LoginResponse> loginAdmin(@Header("X-Lang") String lang, @Body LoginRequest request);

    @POST("auth/facebook")
    BaseApiResponse<LoginResponse> loginWithFacebook(@Header("X-Lang") String lang, @Body FacebookRequest request, @Query("project") String project);

    @POST("auth/register")
    BaseApiResponse<LoginResponse> register(@Header("X-Lang") String lang, @Body RegisterRequest request, @Query("project") String project);

    /**
     * A raw RequestBody bypasses the Gson converter, so the caller supplies both the content and
     * its media type.
     */
    @POST("auth/facebook/register")
    BaseApiResponse<LoginResponse> registerWithFacebook(@Header("X-Lang") String lang, @Body RequestBody request, @Query("project") String project);

    /**
     * Raw body as in registerWithFacebook, with neither a language header nor a project query.
     */
    @POST("auth/facebook/link")
    BaseApiResponse<LoginResponse> linkFacebookAccount(@Body RequestBody request);

    /**
     * The payload type is Void, so a caller reads only the BaseApiResponse wrapper itself.
     */
    @POST("auth/password/change")
    BaseApiResponse<Void> changePassword(@Body ChangePasswordRequest request);

    @POST("auth/password/reset")
    BaseApiResponse<Void> resetPassword(@Header("X-Lang") String lang, @Body ForgottenPasswordRequest request, @Query("project") String project);

    /**
     * No project query here; the project is sent only inside RetrieveUsernameRequest.
     */
    @POST("auth/username")
    BaseApiResponse<RetrieveUsernameResponse> retrieveUsername(@Header("X-Lang") String lang, @Body RetrieveUsernameRequest request);

    /**
     * simple=true is fixed in the path and the project id fills {id}; Retrofit throws
     * IllegalArgumentException if that id is null.
     */
    @GET("projects/{id}?simple=true")
    BaseApiResponse<ProjectDataModel> getProjectDataSimple(@Path("id") String project);
}
