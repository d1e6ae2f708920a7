/*
 * Builds typed clients for the backend on one Retrofit instance per factory. That instance runs an
 * OkHttp client carrying the auth interceptor and a disk cache. The most recently created factory
 * is kept statically so injection can reuse it. Two custom factories shape every call. The call
 * adapter runs any non-Call method synchronously and turns failures into ApiException. The raw
 * converter is registered before Gson, so a BaseApiResponse<ResponseBody> is filled with the
 * unread body instead of being parsed.
 */
package de.lorletec.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.api.interfaces.MusicApi;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.api.AuthorizeRequestInterceptor;
import de.lorletec.core.api.gson.DateAdapter;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.MediaApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.api.interfaces.PhotosApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.SnsApi;
import de.lorletec.core.api.interfaces.SportrickApi;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the clients of the backend's APIs. A method that returns a Call stays plain Retrofit;
 * any other method runs its call at once and returns the answer's body, or throws
 * {@link ApiException} with the error the backend answered.
 */
public class ApiFactory {

    /**
     * create replaces this each time it runs. APIs built from an earlier factory keep that
     * factory's token and project.
     */
    private static ApiFactory instance;

    private final Retrofit retrofit;
    private final AuthorizeRequestInterceptor interceptor;

    /**
     * This is the shared Gson used both for response bodies and for reading error envelopes. The
     * Void adapter writes null, and on read it skips whatever value is present and returns null.
     * Example: a Void-typed result that receives {"ok":true} consumes the whole object and yields
     * null, so endpoints with no meaningful answer accept any JSON.
     */
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                @Override
                public void write(JsonWriter out, Void value) throws IOException {
                    out.nullValue();
                }

                @Override
                public Void read(JsonReader in) throws IOException {
                    in.skipValue();
                    return null;
                }
            })
            .create();

    /**
     * The HTTP cache lives in cacheDir/http and is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private ApiFactory(String authToken, String project, String baseUrl, File cacheDir) {
        interceptor = new AuthorizeRequestInterceptor(authToken, project);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .cache(new Cache(new File(cacheDir, "http"), 10 * 1024 * 1024))
                .build();
        // Retrofit asks factories in the order they were added. The call adapter declines Call
        // return types, so the built-in adapter handles those. The raw converter must come before
        // Gson, because Gson accepts every type and would otherwise parse file bodies as JSON.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new SynchronousCallAdapterFactory())
                .addConverterFactory(new RawFileConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build();
    }

    /**
     * The factory made last, or null before the first one.
     */
    public static ApiFactory getInstance() {
        return instance;
    }

    /**
     * Makes the factory for the backend at baseUrl, signed in with authToken for the project, and
     * keeps it as the instance.
     */
    public static synchronized ApiFactory create(String authToken, String project, String baseUrl, File cacheDir) {
        // This is synchronized so two concurrent creates cannot interleave the assignment and the
        // return.
        instance = new ApiFactory(authToken, project, baseUrl, cacheDir);
        return instance;
    }

    public AuthorizeRequestInterceptor getInterceptor() {
        return interceptor;
    }

    /**
     * Each getter builds a fresh proxy over the shared Retrofit instance, so callers may hold on
     * to the result instead of calling the getter again.
     */
    public AlbumApi getAlbumApi() {
        return retrofit.create(AlbumApi.class);
    }

    public AuthApi getAuthApi() {
        return retrofit.create(AuthApi.class);
    }

    public HealthApi getHealthApi() {
        return retrofit.create(HealthApi.class);
    }

    public PoiApi getPoiApi() {
        return retrofit.create(PoiApi.class);
    }

    public ProfileApi getProfileApi() {
        return retrofit.create(ProfileApi.class);
    }

    public ProjectApi getProjectApi() {
        return retrofit.create(ProjectApi.class);
    }

    public RefreshTokenApi getRefreshTokenApi() {
        return retrofit.create(RefreshTokenApi.class);
    }

    public SportrickApi getSportrickApi() {
        return retrofit.create(SportrickApi.class);
    }

    public BeaconsApi getBeaconsApi() {
        return retrofit.create(BeaconsApi.class);
    }

    public CategoryApi getCategoryApi() {
        return retrofit.create(CategoryApi.class);
    }

    public ConversationApi getConversationApi() {
        return retrofit.create(ConversationApi.class);
    }

    public CourseApi getCourseApi() {
        return retrofit.create(CourseApi.class);
    }

    public DeviceApi getDeviceApi() {
        return retrofit.create(DeviceApi.class);
    }

    public MediaApi getMediaApi() {
        return retrofit.create(MediaApi.class);
    }

    public MenuApi getMenuApi() {
        return retrofit.create(MenuApi.class);
    }

    public MusicApi getMusicApi() {
        return retrofit.create(MusicApi.class);
    }

    public PhotosApi getPhotosApi() {
        return retrofit.create(PhotosApi.class);
    }

    public SnsApi getSnsApi() {
        return retrofit.create(SnsApi.class);
    }

    public ActivityApi getActivityApi() {
        return retrofit.create(ActivityApi.class);
    }

    public AdApi getAdApi() {
        return retrofit.create(AdApi.class);
    }

    public NewsApi getNewsApi() {
        return retrofit.create(NewsApi.class);
    }

    public PhotomissionApi getPhotomissionApi() {
        return retrofit.create(PhotomissionApi.class);
    }

    /**
     * Hands a file as it is, under each value of the envelope, to the calls that read
     * BaseApiResponse&lt;ResponseBody&gt;.
     */
    private static final class RawFileConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // This matches only BaseApiResponse whose first type argument has ResponseBody as its
            // upper bound. Example: BaseApiResponse<ResponseBody> matches, while
            // BaseApiResponse<String> or a bare ResponseBody return null and fall through to Gson.
            if (!(type instanceof ParameterizedType) || getRawType(type) != BaseApiResponse.class
                    || getParameterUpperBound(0, (ParameterizedType) type) != ResponseBody.class) {
                return null;
            }
            return body -> {
                BaseApiResponse<ResponseBody> response = new BaseApiResponse<>();
                // Retrofit hands a body converter only successful bodies, so the code is set to
                // 200 here. The same unread body sits in all four fields. It can be read once, so
                // reading it through one field consumes it for the others.
                response.code = 200;
                response.data = response.result = response.payload = response.body = body;
                return response;
            };
        }
    }

    /**
     * Makes every API method not declared as returning Call return the parsed body directly,
     * throwing ApiException instead of returning an error response.
     */
    private static final class SynchronousCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null makes Retrofit try the next adapter factory, which leaves Call
            // methods to the default adapter.
            if (getRawType(returnType) == Call.class) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The declared return type is itself the type the converter produces. Example:
                    // a method returning BaseApiResponse<ResponseBody> is served by the raw
                    // converter, and one returning List<T> is served by Gson.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Response<Object> response;
                    try {
                        // execute blocks the calling thread until the answer arrives. In this app,
                        // jobs reach these methods on BaseLorleTecApp's single background
                        // executor.
                        response = call.execute();
                    } catch (IOException e) {
                        // A network or I/O failure never got an answer, so it is reported as code
                        // 0 with the exception's text as the message.
                        throw new ApiException(error(0, e.toString()), e);
                    }
                    if (response.isSuccessful()) {
                        // Retrofit leaves the body null for 204 and 205 answers, so callers can
                        // receive null here.
                        return response.body();
                    }
                    // The cause is null because this is the backend's answer, not a thrown
                    // exception.
                    throw new ApiException(readError(response), null);
                }
            };
        }

        private static BaseApiResponse<?> readError(Response<?> response) {
            BaseApiResponse<?> error = null;
            try {
                // A body that is not JSON makes Gson throw, and that is caught here. An empty body
                // makes fromJson return null. Both cases end in the status fallback. Example: a
                // 404 with an HTML page becomes code 404 with the HTTP reason phrase as the
                // message.
                error = GSON.fromJson(response.errorBody().string(), BaseApiResponse.class);
            } catch (IOException | RuntimeException ignored) {
                // not an envelope: the HTTP status stands for the error below
            }
            if (error == null) {
                return error(response.code(), response.message());
            }
            // An envelope that leaves code at 0 takes the HTTP status. Example:
            // {"message":"expired"} on a 401 becomes code 401 with message "expired".
            if (error.code == 0) {
                error.code = response.code();
            }
            return error;
        }

        /**
         * This builds the envelope for failures that carried no usable body. Its data fields stay
         * unset.
         */
        private static BaseApiResponse<?> error(int code, String message) {
            BaseApiResponse<Object> error = new BaseApiResponse<>();
            error.code = code;
            error.message = message;
            return error;
        }
    }
}
