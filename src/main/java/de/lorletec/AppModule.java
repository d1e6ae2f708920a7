/*
 * Supplies the graph's platform and backend objects: the Application as Context, one Prefs and one
 * Configuration per component, and every backend API interface. Each API provider takes the
 * ApiFactory and calls its getter. That factory comes from an unscoped provider, which runs again
 * for each API requested. The provider returns the factory already stored in
 * ApiFactory.getInstance() if one exists. Otherwise it creates one from the stored token and
 * project.
 */
package de.lorletec;

import android.content.Context;

import de.lorletec.api.ApiFactory;
import de.lorletec.api.interfaces.MusicApi;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.AuthorizeRequestInterceptor;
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
import de.lorletec.core.store.Prefs;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * What the app hands to its services and jobs: the context, the preferences and the backend's
 * APIs.
 */
@Module
public class AppModule {

    /**
     * This is the Application instance that BaseLorleTecApp.onCreate passes in. It serves as the
     * Context and is the source of the cache directory used for HTTP.
     */
    private final BaseLorleTecApp app;

    public AppModule(BaseLorleTecApp app) {
        this.app = app;
    }

    /**
     * This returns the Application itself, not an activity, so anything injected with this Context
     * can hold it for the life of the process.
     */
    @Provides
    Context context() {
        return app;
    }

    @Provides
    @Singleton
    Prefs prefs() {
        return new Prefs(app);
    }

    /**
     * The app's settings, made once from the preferences and the local database.
     */
    @Provides
    @Singleton
    Configuration configuration(Prefs prefs) {
        return new Configuration(app, prefs);
    }

    /**
     * The factory in use, or one for the app's backend signed in as the stored user.
     */
    @Provides
    ApiFactory apiFactory(Prefs prefs) {
        ApiFactory factory = ApiFactory.getInstance();
        if (factory != null) {
            return factory;
        }
        return ApiFactory.create(prefs.getString("AUTH_TOKEN"), prefs.getString("COUNTRY_PROJECT"),
                BuildConfig.BASE_URL, app.getCacheDir());
    }

    /**
     * This returns the factory's own interceptor, the one its HTTP client runs, not a new
     * instance.
     */
    @Provides
    AuthorizeRequestInterceptor authorizeRequestInterceptor(ApiFactory factory) {
        return factory.getInterceptor();
    }

    /**
     * Every getter on the factory calls retrofit.create. Each injection of an API therefore gets
     * its own proxy, but all of them share the factory's client, cache and interceptor.
     */
    @Provides
    AuthApi authApi(ApiFactory factory) {
        return factory.getAuthApi();
    }

    @Provides
    HealthApi healthApi(ApiFactory factory) {
        return factory.getHealthApi();
    }

    @Provides
    PoiApi poiApi(ApiFactory factory) {
        return factory.getPoiApi();
    }

    @Provides
    ProfileApi profileApi(ApiFactory factory) {
        return factory.getProfileApi();
    }

    @Provides
    ProjectApi projectApi(ApiFactory factory) {
        return factory.getProjectApi();
    }

    @Provides
    RefreshTokenApi refreshTokenApi(ApiFactory factory) {
        return factory.getRefreshTokenApi();
    }

    @Provides
    SportrickApi sportrickApi(ApiFactory factory) {
        return factory.getSportrickApi();
    }

    @Provides
    AlbumApi albumApi(ApiFactory factory) {
        return factory.getAlbumApi();
    }

    @Provides
    CategoryApi categoryApi(ApiFactory factory) {
        return factory.getCategoryApi();
    }

    @Provides
    ConversationApi conversationApi(ApiFactory factory) {
        return factory.getConversationApi();
    }

    @Provides
    CourseApi courseApi(ApiFactory factory) {
        return factory.getCourseApi();
    }

    @Provides
    DeviceApi deviceApi(ApiFactory factory) {
        return factory.getDeviceApi();
    }

    @Provides
    MediaApi mediaApi(ApiFactory factory) {
        return factory.getMediaApi();
    }

    @Provides
    MenuApi menuApi(ApiFactory factory) {
        return factory.getMenuApi();
    }

    @Provides
    MusicApi musicApi(ApiFactory factory) {
        return factory.getMusicApi();
    }

    @Provides
    PhotosApi photosApi(ApiFactory factory) {
        return factory.getPhotosApi();
    }

    @Provides
    SnsApi snsApi(ApiFactory factory) {
        return factory.getSnsApi();
    }

    @Provides
    ActivityApi activityApi(ApiFactory factory) {
        return factory.getActivityApi();
    }

    @Provides
    AdApi adApi(ApiFactory factory) {
        return factory.getAdApi();
    }

    @Provides
    NewsApi newsApi(ApiFactory factory) {
        return factory.getNewsApi();
    }

    /**
     * This is the last API binding. Like the others, it follows whichever factory apiFactory
     * returns at the moment of injection.
     */
    @Provides
    PhotomissionApi photomissionApi(ApiFactory factory) {
        return factory.getPhotomissionApi();
    }
}
