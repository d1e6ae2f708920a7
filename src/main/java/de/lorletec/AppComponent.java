/*
 * Declares the app's Dagger object graph, built from AppModule. It has two kinds of members:
 * provision methods that hand screens and other code the services, Configuration, Settings and
 * PusherClient, and members-injection methods that fill a job's injected fields after the job is
 * constructed. BaseLorleTecApp builds this graph once in onCreate and calls configuration() right
 * away. It injects jobs through its reflective inject(Object), which matches a job to one of these
 * methods by its exact runtime class. The component is @Singleton, which lets it use AppModule's
 * @Singleton providers.
 */
package de.lorletec;

import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.MediaService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.api.service.PhotosService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.category.GetPoiCategoryListJob;
import de.lorletec.core.jobs.conversation.GetConversationJob;
import de.lorletec.core.jobs.conversation.GetConversationsJob;
import de.lorletec.core.jobs.conversation.GetLatestMessageForEachConversationJob;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.jobs.course.GetCoursesListJob;
import de.lorletec.core.jobs.device.DeviceLogoutJob;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.media.CreateAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumPhotosJob;
import de.lorletec.core.jobs.media.GetAlbumsListJob;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.music.GetSongsListJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.offers.GetOffersJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.poi.AdvancedSearchLocationsJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.CreateConversationJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfileStreamJob;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob;
import de.lorletec.core.pusher.PusherClient;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's object graph: the services the screens use, and an inject method for each job.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Configuration configuration();

    AuthService authService();

    CategoryService categoryService();

    ConversationService conversationService();

    CourseService courseService();

    HealthService healthService();

    MediaService mediaService();

    MenuService menuService();

    PhotosService photosService();

    PoiService poiService();

    ProfileService profileService();

    PusherClient pusherClient();

    Settings settings();

    NewsService newsService();

    ActivityService activityService();

    AdService adService();

    PhotomissionService photomissionService();

    /**
     * Each inject method takes one concrete job class. BaseLorleTecApp.inject compares the
     * method's parameter type with target.getClass() using ==. A subclass of a listed job
     * therefore finds no match, and inject throws IllegalArgumentException. A job class without a
     * method here also throws.
     */
    void inject(GetCategoryListJob job);

    void inject(GetCompanyFitnessCategoriesJob job);

    void inject(GetPoiCategoryListJob job);

    void inject(CreateAlbumJob job);

    void inject(GetAlbumJob job);

    void inject(GetAlbumPhotosJob job);

    void inject(GetAlbumsListJob job);

    void inject(GetPlaylistsJob job);

    void inject(GetSongsListJob job);

    void inject(GetConversationJob job);

    void inject(GetConversationsJob job);

    void inject(GetLatestMessageForEachConversationJob job);

    void inject(GetWebRtcCredsJob job);

    void inject(PingedConversationJob job);

    /**
     * This job lives in the profile package but is listed with the conversation jobs. The lookup
     * goes by class only, so the order of these methods does not matter.
     */
    void inject(CreateConversationJob job);

    void inject(DeviceLogoutJob job);

    void inject(GetPoiByIdJob job);

    void inject(GetPoiPhotosAndTagsJob job);

    void inject(SearchLocationsJob job);

    void inject(SearchPoiTitlesListJob job);

    void inject(AdvancedSearchLocationsJob job);

    void inject(GetBookingsJob job);

    void inject(GetCoursesListJob job);

    void inject(BodycheckJob job);

    void inject(GetLivestreamsJob job);

    void inject(GetProfileActivitiesJob job);

    void inject(GetProfileStreamJob job);

    void inject(GetProfilesFilteredJob job);

    void inject(CreateVacationJob job);

    void inject(GetFutureVacationsByProfileJob job);

    void inject(GetNewsListJob job);

    void inject(GetNewsByIdJob job);

    void inject(GetNewsCitiesJob job);

    void inject(GetEventsJob job);

    void inject(GetOffersJob job);

    void inject(GetPlaylistsListJob job);

    void inject(CreateActivityJob job);

    void inject(GetActivitiesJob job);

    /**
     * A new job needs its own inject method here, taking that exact class. Dagger then generates
     * the members injector for the job's injected fields.
     */
    void inject(GetPhotoChallengeAndWodJob job);
}
