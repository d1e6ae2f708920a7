/*
 * Maps the app's subscriber classes to the methods EventBus should call on them, so registering an
 * object does not require a reflective scan for handler methods. The static initializer fills one
 * shared HashMap through putIndex, with one SimpleSubscriberInfo per class. Each entry holds
 * method names, event types, delivery threads and, for some, a priority and sticky flag. EventBus
 * calls getSubscriberInfo with the class of an object being registered and then with each of its
 * superclasses in turn: a hit returns that class's listed handlers and a miss returns null. The
 * map is filled once, during class initialization, and is only read afterwards.
 */
package de.lorletec;

import de.lorletec.api.beacons.WorkoutBeaconPopup;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.GetShopProductsJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetCountEvent;
import de.lorletec.core.jobs.activity.event.OnHidePostEvent;
import de.lorletec.core.jobs.activity.event.OnReportMediaEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.advert.OnGetAdDataEvent;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.jobs.auth.event.OnFacebookAuthenticationEvent;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationsEvent;
import de.lorletec.core.jobs.conversation.event.OnGetRecentMessageForEachConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnLeaveConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnRemoveConversationEvent;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.jobs.device.event.OnDeviceLogoutEvent;
import de.lorletec.core.jobs.ds.DsGetPlaylistJob;
import de.lorletec.core.jobs.event.AppStateChanged;
import de.lorletec.core.jobs.event.PasswordChangedOnServerEvent;
import de.lorletec.core.jobs.event.event.OnAddNewsPhotoEvent;
import de.lorletec.core.jobs.event.event.OnAddWodPhotoEvent;
import de.lorletec.core.jobs.event.event.OnGetEventListEvent;
import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.jobs.event.event.OnGetPhotomissionCountEvent;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.image.LoadMapThumbsJob;
import de.lorletec.core.jobs.image.event.OnImageUploadEvent;
import de.lorletec.core.jobs.image.event.OnVideoUploadEvent;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLivestreamJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.jobs.media.event.OnGetMediaEvent;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.core.jobs.news.event.OnUpdateActivityEvent;
import de.lorletec.core.jobs.offers.event.OffersEvent;
import de.lorletec.core.jobs.photos.OnGetPhotosListEvent;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.poi.GetCountryBoundsJob;
import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.core.jobs.poi.event.OnAddPoiPhotoEvent;
import de.lorletec.core.jobs.poi.event.OnDeletePoiFromFavoritesEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiListGeneralEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiPhotosEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.core.jobs.poi.event.OnPostPoiToFavoritesEvent;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.jobs.profile.GetProfileWorkoutJob;
import de.lorletec.core.jobs.profile.QueryAutosuggestJob;
import de.lorletec.core.jobs.profile.SportrickJob;
import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.core.jobs.profile.event.OnAccessIdEvent;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.core.jobs.profile.event.OnCreateMessageEvent;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileAvatarEvent;
import de.lorletec.core.jobs.profile.event.OnDownloadExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnGetBlockedUsersEvent;
import de.lorletec.core.jobs.profile.event.OnGetMessagesEvent;
import de.lorletec.core.jobs.profile.event.OnGetPoiMembersEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileAdvancedInfoEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotoCountEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotosEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserVideoCountEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserVideosEvent;
import de.lorletec.core.jobs.profile.event.OnListExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnQueryFollowersEvent;
import de.lorletec.core.jobs.profile.event.OnRequestExportUserDataEvent;
import de.lorletec.core.jobs.profile.event.OnUnblockUserEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.jobs.profile.event.OnUploadProfileAvatarEvent;
import de.lorletec.core.jobs.profile.event.ProfileEventsEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.core.jobs.profile.stream.OnCreateStatusEvent;
import de.lorletec.core.jobs.profile.stream.OnGetStreamCommentsEvent;
import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob;
import de.lorletec.core.jobs.project.GetPsTechQrIdJob;
import de.lorletec.core.jobs.project.event.OnGetDefaultProjectServicesEvent;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.core.jobs.recovery.event.RecoveryEvent;
import de.lorletec.core.jobs.routines.EditRoutineJob;
import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.GetRoutinesJob;
import de.lorletec.core.jobs.routines.RemindersJob;
import de.lorletec.core.jobs.tags.SearchTagsJob;
import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob;
import de.lorletec.core.jobs.user.event.OnDeleteUserEvent;
import de.lorletec.core.jobs.user.event.OnPasswordUpdatedEvent;
import de.lorletec.core.jobs.user.event.OnUpdateUserEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements EventBus's SubscriberInfoIndex, the interface through which an index added to an
 * EventBus builder answers per-class lookups. Instances hold no state of their own, so every
 * instance reads the same static table.
 */
public class LsEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class object. EventBus resolves each listed name with
     * getDeclaredMethod, which sees only methods declared on that class, so each entry may list
     * only that class's own handlers. Inherited handlers belong under the superclass's key, as
     * with BaseActivity and BaseBusFragment.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap with no locking. Every write happens in this static block, and the JVM
        // completes class initialization before any thread can call getSubscriberInfo, so later
        // concurrent reads see the finished table.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // This first entry shows the shape every entry follows: the subscriber class, then true so
        // EventBus keeps walking up to superclasses, then one SubscriberMethodInfo per handler.
        // Each name must match a method declared on that class that takes exactly the listed event
        // type. If no such method exists, EventBus throws an EventBusException at registration.
        // With ThreadMode.MAIN, a posted BodyMeasurementsEvent reaches onBodyMeasurementsEvent on
        // the Android main thread. It is called directly when posted from that thread and queued
        // to it otherwise.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.TrainingInfoFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodyMeasurementsEvent", BodyMeasurementsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRequestExportUserDataEvent", OnRequestExportUserDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateUserEvent", OnUpdateUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateAccessIdEvent", OnAccessIdEvent.class, ThreadMode.MAIN),
        }));

        // This fragment has one handler, for OnUpdateProfileEvent on the main thread. The same
        // event type is also listed for ProInfoFragment, BasicEditFragment, SettingsInfoFragment,
        // the two influencer fragments, MainActivity and BaseNotificationsFragment. One post
        // reaches every registered instance of all of them.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.training.HealthMuscleDistrFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
        }));

        // GalleryActivity has eight handlers, all on the main thread. The handler name
        // onGetActivity differs from its event class OnGetActivityEvent. That is allowed, because
        // only the name string and the parameter type have to match the declared method.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.image.GalleryActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivity", OnGetActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", OnGetProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportMediaEvent", OnReportMediaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMediaEvent", OnGetMediaEvent.class, ThreadMode.MAIN),
        }));

        // Because every entry passes true for superclass checking, a registered subclass picks up
        // these two handlers when EventBus reaches BaseBusFragment while walking up the hierarchy.
        // BaseActivity lists the same two names and event types under its own key.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.base.BaseBusFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConversationInvitation", PingedConversationJob.PingedConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWorkoutBeaconPopup", WorkoutBeaconPopup.class, ThreadMode.MAIN),
        }));

        // Event types are matched by Class identity. A posted
        // GetPlaylistsListJob.OnGetPlaylistsListEvent therefore reaches this fragment,
        // PlaylistsDetailsActivity and SearchFragment if they are registered. SearchFragment's
        // copy runs on the posting thread, not the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.playlists.PlaylistsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetCategoryListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPlaylistsListEvent", GetPlaylistsListJob.OnGetPlaylistsListEvent.class, ThreadMode.MAIN),
        }));

        // The extra arguments 0 and true on the first handler set the default priority and mark it
        // sticky. On registration, EventBus at once delivers the last OnCreateProfileActivityEvent
        // sent with postSticky, if one is stored. The other five handlers get only events posted
        // after registration.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.BaseProfileActivityNew.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateProfileActivityEvent", OnCreateProfileActivityEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onDeleteProfileActivityEvent", OnDeleteProfileActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", OnGetProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHidePostEvent", OnHidePostEvent.class, ThreadMode.MAIN),
        }));

        // OnDeleteActivityEvent is also subscribed by GalleryActivity, BaseDetailsActivity,
        // RateDetailActivity, GymDetailsActivity, FullScreenPlayerActivity, BaseHomeFragment and
        // CommentsActivity. A single post fans out to every registered one, each on the thread its
        // own entry declares.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.videos.VideoActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserVideosEvent", OnGetUserVideosEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVideoUploadEvent", OnVideoUploadEvent.class, ThreadMode.MAIN),
        }));

        // ThreadMode.MAIN_ORDERED always queues the call on the main thread, even when the post
        // comes from the main thread. The poster never blocks on the handler, and the handler runs
        // the events in the order they were posted.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.woym.WhatsOnYourMindDetailFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAutosuggestEvent", QueryAutosuggestJob.OnAutosuggestEvent.class, ThreadMode.MAIN_ORDERED),
        }));

        // The three livestream event types are nested classes, so the keys are the Class objects
        // of the nested types, not of their enclosing job classes. LivestreamWatchedEvent is also
        // listed for LivestreamsFragment and CFBlockLivestreamsOnDemand.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.livestreams.LivestreamDetailActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLivestreamWatched", LivestreamWatchedJob.LivestreamWatchedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onJoinLivestreamsEvent", JoinLivestreamJob.OnJoinLivestreamsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
        }));

        // onGetMessagesEvent uses the two-argument constructor, which leaves ThreadMode.POSTING.
        // That handler therefore runs synchronously on whichever thread posted OnGetMessagesEvent,
        // while the other five here run on the main thread. ChatActivity's handler for the same
        // event is pinned to MAIN.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.messages.VideoChat.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadImageEventResult", UploadToCloudinaryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetWebRtcCredsEvent", GetWebRtcCredsJob.GetWebRtcCredsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateMessageEvent", OnCreateMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMessagesEvent", OnGetMessagesEvent.class),
            new SubscriberMethodInfo("onCreateConversationEvent", OnCreateConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", OnGetConversationEvent.class, ThreadMode.MAIN),
        }));

        // CFBlockExercises and CFBlockVideosAndTutor list identical names and event types.
        // CFBlockMagazine subscribes to the same two events, but its handler for
        // OnGetNewsSimpleListEvent is named onGetNewsListEvent, so the names cannot be copied
        // between these classes.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.companyfitness.CFBlockExercises.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsSimpleListEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
        }));

        // Handler names need not start with "on". sportrickJobEvent is found by its exact name and
        // its SportrickJob.SportrickJobEvent parameter.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.dialog.SportrickSettingsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("sportrickJobEvent", SportrickJob.SportrickJobEvent.class, ThreadMode.MAIN),
        }));

        // Five of the six handlers use the two-argument constructor and so run on the posting
        // thread, which may be a background thread. Only getCustomTagsEvent is pinned to the main
        // thread. For example, an OnSearchPoiEvent posted from a worker thread calls
        // onLoadGymsData on that worker.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.search.SearchFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", GetCustomTagsJob.GetCustomTagsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPlaylistsListEvent", GetPlaylistsListJob.OnGetPlaylistsListEvent.class),
            new SubscriberMethodInfo("onLoadMembersData", OnGetProfilesEvent.class),
            new SubscriberMethodInfo("onLoadGymsData", OnSearchPoiEvent.class),
            new SubscriberMethodInfo("onLoadNewsData", OnGetNewsListEvent.class),
            new SubscriberMethodInfo("onLoadTagsData", SearchTagsJob.SearchTagsJobEvent.class),
        }));

        // ImageFragment and VideoFragment register identical handler pairs. A single
        // OnGetActivityByIdEvent post reaches both when both are registered, as well as
        // ConversationsFragment and WOYMDetailActivity.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.image.ImageFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMediaEvent", OnGetMediaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserActivityById", OnGetActivityByIdEvent.class, ThreadMode.MAIN),
        }));

        // No other entry in this table subscribes to OnGetPhotomissionCountEvent or
        // OnGetEventListEvent. Through the index, these posts reach only registered instances of
        // this class and of subclasses found by the superclass walk.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.photomission.BasePhotomissionFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPhotomissionCountEvent", OnGetPhotomissionCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetEventListEvent", OnGetEventListEvent.class, ThreadMode.MAIN),
        }));

        // OnGetActivitiesEvent is the most widely shared type here. It is also listed for
        // RateDetailActivity, GymDetailsActivity, MediasActivity, ListLoader, CommentsActivity,
        // BaseNotificationsFragment and BaseDetailsActivity, so every post reaches all registered
        // ones.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.photomission.BasePhotomissionPageFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCountEvent", OnGetCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // Two main-thread handlers. OnGetEventsEvent is also listed for HomeScreenCache, and
        // OnGetNewsListEvent for several search, magazine and gym classes.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.events.EventListFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventsEvent", OnGetEventsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
        }));

        // SearchEventsFragmentBase and SearchNewsFragmentBase both map onLoadData to
        // OnGetNewsListEvent. SearchMembersFragment and SearchPoiFragment reuse the name
        // onLoadData with other event types. That causes no conflict, because each entry is
        // resolved only against its own class.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.search.pages.SearchEventsFragmentBase.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadData", OnGetNewsListEvent.class, ThreadMode.MAIN),
        }));

        // onGetActivityByIdEvent has no thread mode and so runs on the posting thread. The four
        // conversation handlers run on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.messages.ConversationsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivityByIdEvent", OnGetActivityByIdEvent.class),
            new SubscriberMethodInfo("onMuteConversationEvent", MuteConversationJob.OnMuteConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLeaveConversationEvent", OnLeaveConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", OnGetConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationsEvent", OnGetConversationsEvent.class, ThreadMode.MAIN),
        }));

        // The handler name here is onGetPlaylistListEvent, not the onGetPlaylistsListEvent used by
        // the other two playlist subscribers. Renaming either the method or this string without
        // the other makes registration fail with an EventBusException.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.playlists.PlaylistsDetailsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPlaylistListEvent", GetPlaylistsListJob.OnGetPlaylistsListEvent.class, ThreadMode.MAIN),
        }));

        // OnAuthenticationEvent is listed for BaseRegisterFragment, BaseLoginFragment,
        // SelectFragment and BaseRegisterActivity, so one authentication result reaches whichever
        // of them are registered at that moment.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.auth.fragment.BaseRegisterFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // This is the only entry subscribing to OnQueryFollowersEvent. It is handled on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.messages.ChatChooserDialogFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onQueryFollowersEvent", OnQueryFollowersEvent.class, ThreadMode.MAIN),
        }));

        // GetCustomTagsEvent reaches this activity and SearchFragment on the main thread, but
        // reaches WOYMActivity on the posting thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.tags.TagsSearchNewActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", GetCustomTagsJob.GetCustomTagsEvent.class, ThreadMode.MAIN),
        }));

        // Three main-thread handlers. The nested GetExerciseJob.OnGetExerciseEvent is listed only
        // here.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.magazine.MagazineDetailsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsByIdEvent", OnGetNewsByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetExerciseEvent", GetExerciseJob.OnGetExerciseEvent.class, ThreadMode.MAIN),
        }));

        // The only subscriber in this table for GetPsTechQrIdJob.GetPsTechQrIdJobEvent. The method
        // name has no "on" prefix and must match exactly.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.qr.QrFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getPsTechQrIdJobEvent", GetPsTechQrIdJob.GetPsTechQrIdJobEvent.class, ThreadMode.MAIN),
        }));

        // GetBookingsJob.OnGetBookingsEvent is also listed for CourseDetailsActivity. Both receive
        // each post on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.courses.CoursesFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBookingsEvent", GetBookingsJob.OnGetBookingsEvent.class, ThreadMode.MAIN),
        }));

        // MAIN_ORDERED queues onDsGetPlaylistEvent on the main thread even when the event is
        // posted from the main thread, so the posting code continues before the handler runs.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.WOActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDsGetPlaylistEvent", DsGetPlaylistJob.DsGetPlaylistEvent.class, ThreadMode.MAIN_ORDERED),
        }));

        // OnGetProfilesEvent is also listed for SearchFragment (posting thread), GymTabCommunity,
        // BaseCommunityFragmentNew, ProfilesActivity and SearchMembersFragment. Each registered
        // one gets every post.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.home.profiles.HomeProfilesPage.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesListEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // Same single authentication handler and thread as BaseRegisterFragment and
        // SelectFragment.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.auth.fragment.BaseLoginFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // Same two names and event types as CFBlockExercises, each declared separately on this
        // class.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.companyfitness.CFBlockVideosAndTutor.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsSimpleListEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
        }));

        // Seven main-thread handlers, most of them taking job-nested event types. Each key is the
        // nested Class object itself, so a post of GetLivestreamsJob.OnGetLivestreamsEvent reaches
        // this fragment along with LivestreamDetailActivity, LivestreamsFragment,
        // CFBlockLivestreams and CourseDetailsActivity.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.home.HomeFragmentNew.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavoriteCategoryEvent", FavoriteCategoryJob.FavoriteCategoryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileWorkoutEvent", GetProfileWorkoutJob.GetProfileWorkoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRemindersJobEvent", RemindersJob.GetRemindersJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRoutinesEvent", GetRoutineProfilesJob.GetRoutineProfilesJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPhotoChallengeAndWodEvent", GetPhotoChallengeAndWodJob.GetPhotoChallengeAndWodEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShopProductsEvent", GetShopProductsJob.GetShopProductsJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
        }));

        // Third of the auth fragments with the same OnAuthenticationEvent handler on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.auth.fragment.SelectFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // Here the handler name and the event class often differ. For example,
        // onGetCommentsListEvent receives OnGetActivitiesEvent, and onGetMemberPhotosEventNews
        // receives OnGetPhotosListEvent. The parameter type, not the name, decides which posts
        // arrive.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.base.flavors.BaseDetailsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMemberPhotosEventPoi", OnGetPoiPhotosEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMemberPhotosEventNews", OnGetPhotosListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCommentsListEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetGymMembersEvent", OnGetPoiMembersEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPoiPhotoEvent", OnAddPoiPhotoEvent.class, ThreadMode.MAIN),
        }));

        // Same activity trio as CommentsActivity: list, delete and create, all on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.rate.RateDetailActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // The sticky ProfileUpdatedOnServerEvent handler is also sticky in LivestreamsFragment,
        // GymDetailsActivity and ProfileActivity. A stored sticky event stays until it is removed
        // or replaced, so each of these classes gets the last copy every time an instance
        // registers.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.MainActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedOnServerEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
        }));

        // All three handlers are MAIN_ORDERED, so stream comments, user photos and activity
        // lookups are each queued to the main thread rather than run inline, even when posted
        // there.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.woym.WOYMDetailActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetStreamCommentsEvent", OnGetStreamCommentsEvent.class, ThreadMode.MAIN_ORDERED),
            new SubscriberMethodInfo("onGetUserPhotosEvent", OnGetUserPhotosEvent.class, ThreadMode.MAIN_ORDERED),
            new SubscriberMethodInfo("onGetActivityByIdEvent", OnGetActivityByIdEvent.class, ThreadMode.MAIN_ORDERED),
        }));

        // The first handler is sticky and the other four are not. Registering gets only a stored
        // ProfileUpdatedOnServerEvent, while livestream, favorite category and course lists arrive
        // only when posted afterwards.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.livestreams.LivestreamsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedOnServerEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onLivestreamWatched", LivestreamWatchedJob.LivestreamWatchedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavoriteCategory", FavoriteCategoryJob.FavoriteCategoryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCoursesListEvent", OnGetCoursesListEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread OnGetProfilesEvent handler, shared in type with
        // BaseCommunityFragmentNew and the other profile-list subscribers.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.tabs.GymTabCommunity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // OnGetCategoryListEvent is also listed for PlaylistsFragment and CacheManager. The two
        // search filter classes take OnGetPoiCategoryEvent instead, under the same handler name.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.livestreams.LivestreamsFilterActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetCategoryListEvent.class, ThreadMode.MAIN),
        }));

        // BodyMeasurementsEvent reaches this fragment, TrainingInfoFragment,
        // TrainingInfoHistoricalDataFragment and TrainingInfoBeforeAfterFragment, each through its
        // own declared onBodyMeasurementsEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.training.TrainingInfoNewItemFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodyMeasurementsEvent", BodyMeasurementsEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread handler for OnCreateActivityEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.googleFit.GoogleFitImportActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // Same BodyMeasurementsEvent handler name and thread as the other training info fragments.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.training.TrainingInfoHistoricalDataFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodyMeasurementsEvent", BodyMeasurementsEvent.class, ThreadMode.MAIN),
        }));

        // A class in a model package registers like any screen. All three handlers are sticky, so
        // on registration it receives the last stored OnCreateStatusEvent, OnCreateActivityEvent
        // and OnCreateProfileActivityEvent, each only if one was sent with postSticky. Stickiness
        // applies per subscriber method. Other classes subscribing to OnCreateActivityEvent
        // without the flag still get normal posts but not the stored copy.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.woym.model.WOYM.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateGlobalTimelineEvent", OnCreateStatusEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onCreateGymTimelineEvent", OnCreateActivityEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onCreateProfileTimelineEvent", OnCreateProfileActivityEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // A single main-thread GetLivestreamsJob.OnGetLivestreamsEvent handler.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.companyfitness.CFBlockLivestreams.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
        }));

        // GetRoutineProfilesJobEvent and GetRemindersJobEvent are also listed for HomeFragmentNew,
        // under different handler names there for the profiles event.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.routine.RoutinePostDetailActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetRoutineProfilesJobEvent", GetRoutineProfilesJob.GetRoutineProfilesJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRemindersJobEvent", RemindersJob.GetRemindersJobEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.community.BaseCommunityFragmentNew.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // Two handlers share the name onGetRoutinesJobEvent but take different parameter types.
        // EventBus resolves each with getDeclaredMethod(name, type), so both overloads must be
        // declared on this class. A posted GetRoutineCatDetailJobEvent calls the overload taking
        // that type, and a GetRoutinesJobEvent calls the other.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.routine.RoutineCategoryDetailActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetRoutinesJobEvent", GetRoutinesJob.GetRoutinesJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRoutinesJobEvent", GetRoutineCatDetailJob.GetRoutineCatDetailJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditRoutinesJobEvent", EditRoutineJob.EditRoutineJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRoutineProfilesJobEvent", GetRoutineProfilesJob.GetRoutineProfilesJobEvent.class, ThreadMode.MAIN),
        }));

        // Five main-thread handlers covering reports, creation, deletion and single-activity
        // fetches.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.videos.FullScreenPlayerActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportMediaEvent", OnReportMediaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivityEvent", OnGetActivityEvent.class, ThreadMode.MAIN),
        }));

        // Eight handlers, the first sticky. onDeleteActivityEvent alone uses the two-argument
        // constructor, so it runs on the posting thread while the rest run on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.GymDetailsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedOnServerEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onProjectAdditionalDataJobEvent", GetProjectAdditionalDataJob.OnProjectAdditionalDataJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
        }));

        // The only entry in this table subscribing to OnAddWodPhotoEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.wod.WodsDetailsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddWodPhotoEvent", OnAddWodPhotoEvent.class, ThreadMode.MAIN),
        }));

        // OnRequestExportUserDataEvent also reaches TrainingInfoFragment. The download and list
        // export events are listed only here.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.ExportPersonalDataActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDownloadExportUserDataEvent", OnDownloadExportUserDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRequestExportUserDataEvent", OnRequestExportUserDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListExportUserDataEvent", OnListExportUserDataEvent.class, ThreadMode.MAIN),
        }));

        // OnUpdateUserEvent is also listed for TrainingInfoFragment and SettingsInfoFragment, all
        // on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.ChangeEmailFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateUserEvent", OnUpdateUserEvent.class, ThreadMode.MAIN),
        }));

        // OnCreateProfileActivityEvent is not sticky here, unlike in BaseProfileActivityNew. This
        // activity therefore ignores a stored copy and reacts only to posts made after it
        // registers.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.ProfilesActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProfilesEvent", OnGetProfilesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateProfileActivityEvent", OnCreateProfileActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteProfileActivityEvent", OnDeleteProfileActivityEvent.class, ThreadMode.MAIN),
        }));

        // OnGetPoiTitlesListEvent is also listed for BaseCommunityFilterActivity,
        // SelectPoiActivity and GymsAutoCompleteAdapter.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.community.CommunityFilterActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
        }));

        // Fourth subscriber of BodyMeasurementsEvent with the same handler name.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.training.TrainingInfoBeforeAfterFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodyMeasurementsEvent", BodyMeasurementsEvent.class, ThreadMode.MAIN),
        }));

        // OnUnblockUserEvent is also listed for ChatActivity. OnGetBlockedUsersEvent is listed
        // only here.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.BlockedUsersFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUnblockUserEvent", OnUnblockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBlockedUsersEvent", OnGetBlockedUsersEvent.class, ThreadMode.MAIN),
        }));

        // onDeviceLogoutEvent is sticky here but not in BaseActivity's entry. An instance of this
        // class registering after a sticky logout post receives it immediately.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.base.poi.BasePoiActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPostPoiToFavoritesEvent", OnPostPoiToFavoritesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePoiFromFavoritesEvent", OnDeletePoiFromFavoritesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeviceLogoutEvent", OnDeviceLogoutEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // The name onGetNewsEvent is also used by HomeScreenCache for OnGetNewsListEvent, and by
        // MagazineListPageFragment and MagazineListActivity for OnGetNewsSimpleListEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.wod.WodsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
        }));

        // The only entry in this table subscribing to OnDeleteUserEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.ProfileInfoFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteUserEvent", OnDeleteUserEvent.class, ThreadMode.MAIN),
        }));

        // onLoadData here takes OnGetProfilesEvent. Only this class's declared method is looked
        // up, so the other search pages' onLoadData methods do not interfere.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.search.pages.SearchMembersFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadData", OnGetProfilesEvent.class, ThreadMode.MAIN),
        }));

        // Four main-thread handlers. OnBlockUserEvent is shared with ProfileActivity and
        // ChatActivity.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.home.BaseHomeFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportPostEvent", OnReportPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHidePostEvent", OnHidePostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBlockUserEvent", OnBlockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
        }));

        // UploadToCloudinaryEvent is subscribed here, in VideoChat, ChatActivity and
        // AudioUploadService, under three different handler names. One post reaches each
        // registered instance.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.influencerEvents.InfluencerEditEventActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadToCloudinaryEvent", UploadToCloudinaryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProfileEventsEvent", ProfileEventsEvent.class, ThreadMode.MAIN),
        }));

        // ProfileEventsEvent is shared with InfluencerEditEventActivity.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.influencerEvents.InfluencerEventsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileEventsEvent", ProfileEventsEvent.class, ThreadMode.MAIN),
        }));

        // onGetCoursesForPoiEvent takes OnGetCoursesListEvent, as in CoursesScheduleActivity.
        // LivestreamsFragment and ListLoader subscribe to the same type as onGetCoursesListEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.tabs.GymCoursesTabFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCoursesForPoiEvent", OnGetCoursesListEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread LivestreamWatchedEvent handler.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.companyfitness.CFBlockLivestreamsOnDemand.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLivestreamWatched", LivestreamWatchedJob.LivestreamWatchedEvent.class, ThreadMode.MAIN),
        }));

        // Avatar delete and upload results, both handled on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.BasicEditProfileActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteProfileAvatarEvent", OnDeleteProfileAvatarEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUploadProfileAvatarEvent", OnUploadProfileAvatarEvent.class, ThreadMode.MAIN),
        }));

        // One more main-thread OnUpdateProfileEvent subscriber.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.ProInfoFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
        }));

        // The handler name carries a doubled "On" prefix and must be kept exactly as declared. The
        // nested GetCountryBoundsJob and LoadMapThumbsJob event types are listed only here.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.LocationsFragmentMap.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCountryBoundsEvent", GetCountryBoundsJob.OnGetCountryBoundsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoadMapThumbsJobEvent", LoadMapThumbsJob.LoadMapThumbsJobEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread OnCreateActivityEvent handler.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.base.ShareActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // Same handler name and event type as GymCoursesTabFragment.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.courses.CoursesScheduleActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCoursesForPoiEvent", OnGetCoursesListEvent.class, ThreadMode.MAIN),
        }));

        // One more main-thread OnUpdateProfileEvent subscriber.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.influencer.InfluencerAppearanceFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
        }));

        // A class in a service package registers too. ThreadMode.MAIN still moves the upload
        // result onto the main thread for it.
        putIndex(new SimpleSubscriberInfo(de.lorletec.core.service.AudioUploadService.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadToCloudinaryEventResult", UploadToCloudinaryEvent.class, ThreadMode.MAIN),
        }));

        // onGetCategoryListEvent here takes OnGetPoiCategoryEvent, not OnGetCategoryListEvent. A
        // post of OnGetCategoryListEvent therefore does not reach this activity, while an
        // OnGetPoiCategoryEvent post does.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.filter.SearchFilterActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetPoiCategoryEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread OnGetPoiByIdEvent handler. That event type is also listed for
        // GalleryActivity, MainActivity, GymDetailsActivity and several chat and location classes.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.base.MapActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
        }));

        // Four main-thread handlers mixing livestream, booking, POI and activity-creation results.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.courses.CourseDetailsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.OnGetLivestreamsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBookingsEvent", GetBookingsJob.OnGetBookingsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
        }));

        // POI lookups and activity lists, both on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.image.MediasActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
        }));

        // OnGetProjectDataEvent also reaches CacheManager on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.intro.IntroActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetProjectDataEvent", OnGetProjectDataEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread OnGetPoiByIdEvent handler, declared separately from
        // ConversationsFragment's entry.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.messages.ConversationsFragmentLS.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
        }));

        // onAppStateChanged has no thread mode, so it runs on whichever thread posts
        // AppStateChanged.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.base.flavors.BaseMainActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAppStateChanged", AppStateChanged.class),
        }));

        // Same handler pair as ImageFragment, each resolved against VideoFragment's own declared
        // methods.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.image.VideoFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMediaEvent", OnGetMediaEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserActivityById", OnGetActivityByIdEvent.class, ThreadMode.MAIN),
        }));

        // Same handler name and type as CommunityFilterActivity, listed under this class's own
        // key.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.community.BaseCommunityFilterActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
        }));

        // The first handler is sticky. The image and video upload results, advanced profile info
        // and block events arrive only when posted after registration.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.ProfileActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedOnServerEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onGetProfileAdvancedInfoEvent", OnGetProfileAdvancedInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBlockUserEvent", OnBlockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageUploadEvent", OnImageUploadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVideoUploadEvent", OnVideoUploadEvent.class, ThreadMode.MAIN),
        }));

        // Same list, delete and create trio as RateDetailActivity.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.comments.CommentsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", OnDeleteActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", OnCreateActivityEvent.class, ThreadMode.MAIN),
        }));

        // The only entry in this table subscribing to OnPasswordUpdatedEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.ChangePasswordFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPasswordUpdatedEvent", OnPasswordUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // getCustomTagsEvent has no thread mode here, so it runs on the posting thread, unlike the
        // MAIN variants in SearchFragment and TagsSearchNewActivity.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.woym.WOYMActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", GetCustomTagsJob.GetCustomTagsEvent.class),
        }));

        // onGetPresentMembersEvent receives OnGetPoiMembersEvent, the same type
        // BaseDetailsActivity handles as onGetGymMembersEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.LocationsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchPoiEvent", OnSearchPoiEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPresentMembersEvent", OnGetPoiMembersEvent.class, ThreadMode.MAIN),
        }));

        // POI title lists and profile settings updates, both on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.SelectPoiActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", OnUpdateProfileSettingsEvent.class, ThreadMode.MAIN),
        }));

        // onAddNewsPhotoJob receives OnAddNewsPhotoEvent. OnUpdateActivityEvent is listed only
        // here.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.events.EventDetailsActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateActivityEvent", OnUpdateActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsByIdEvent", OnGetNewsByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddNewsPhotoJob", OnAddNewsPhotoEvent.class, ThreadMode.MAIN),
        }));

        // Base handlers for logout, server-side password change, conversation invitations and
        // beacon popups. The index only describes methods, so an instance must still be passed to
        // EventBus's register for any of them to be called.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.base.BaseActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeviceLogoutEvent", OnDeviceLogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPasswordChangedOnServerEvent", PasswordChangedOnServerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConversationInvitation", PingedConversationJob.PingedConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWorkoutBeaconPopup", WorkoutBeaconPopup.class, ThreadMode.MAIN),
        }));

        // Same onLoadData and OnGetNewsListEvent pairing as SearchEventsFragmentBase.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.search.pages.SearchNewsFragmentBase.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadData", OnGetNewsListEvent.class, ThreadMode.MAIN),
        }));

        // onGetNewsCategoryCountEvent has no thread mode and runs on the posting thread, while
        // onGetNewsEvent runs on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.magazine.MagazineListPageFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsCategoryCountEvent", GetNewsListJob.OnGetNewsCategoryCountEvent.class),
        }));

        // onLoadData here takes OnSearchPoiEvent, which is also listed for SearchFragment,
        // LocationsFragment and SearchFilterTitleActivity.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.search.pages.SearchPoiFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadData", OnSearchPoiEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread OnSearchPoiEvent handler.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.filter.SearchFilterTitleActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSearchPoiEvent", OnSearchPoiEvent.class, ThreadMode.MAIN),
        }));

        // An adapter class subscribes too. Its handler runs on the main thread whenever an
        // instance is registered and OnGetPoiTitlesListEvent is posted.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.GymsAutoCompleteAdapter.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", OnGetPoiTitlesListEvent.class, ThreadMode.MAIN),
        }));

        // One more main-thread OnUpdateProfileEvent subscriber.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.BasicEditFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
        }));

        // Five main-thread handlers. The nested GetBodyscanIqJob and BodycheckJob event types are
        // listed only here.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.ListLoader.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCoursesListEvent", OnGetCoursesListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBodyscanIqJobEvent", GetBodyscanIqJob.OnGetBodyscanIqJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBodycheckJobEvent", BodycheckJob.OnBodycheckJobEvent.class, ThreadMode.MAIN),
        }));

        // A cache class in the core package registers for ad, news, offer and event results.
        // OffersEvent and OnGetAdDataEvent are listed only here.
        putIndex(new SimpleSubscriberInfo(de.lorletec.core.cache.HomeScreenCache.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetAd", OnGetAdDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsEvent", OnGetNewsListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetOffersEvent", OffersEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetEventsEvent", OnGetEventsEvent.class, ThreadMode.MAIN),
        }));

        // Subscribes to OnGetNewsSimpleListEvent under the name onGetNewsListEvent, unlike the
        // other CFBlock classes. The string must match this class's declared method.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.companyfitness.CFBlockMagazine.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsListEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
        }));

        // One more main-thread OnUpdateProfileEvent subscriber.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.influencer.InfluencerBookingFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
        }));

        // The only entry in this table subscribing to
        // GetPoiPhotosAndTagsJob.PoiPhotosAndTagsEvent.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.tabs.GymMemberPhotosTabFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPoiPhotosAndTagsEvent", GetPoiPhotosAndTagsJob.PoiPhotosAndTagsEvent.class, ThreadMode.MAIN),
        }));

        // ChatActivity has the largest entry, with twelve handlers, all on the main thread. Each
        // handler's string and parameter type must stay in step with the declared method, or
        // registering a ChatActivity throws an EventBusException.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.messages.ChatActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", OnGetPoiByIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", OnGetConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemoveConversationEvent", OnRemoveConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLeaveConversationEvent", OnLeaveConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateMessageEvent", OnCreateMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMessagesEvent", OnGetMessagesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateConversationEvent", OnCreateConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRecentMessageForEachConversationEvent", OnGetRecentMessageForEachConversationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", OnGetProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBlockUserEvent", OnBlockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnblockUserEvent", OnUnblockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUploadImageEventResult", UploadToCloudinaryEvent.class, ThreadMode.MAIN),
        }));

        // Eight handlers. onGetNewsCitiesEvent uses the two-argument constructor and runs on the
        // posting thread, while the other seven run on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.core.cache.CacheManager.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsCitiesEvent", GetNewsCitiesJob.OnGetNewsCitiesEvent.class),
            new SubscriberMethodInfo("onGetCountriesAndLanguagesJobEvent", GetCountriesAndLanguagesJob.OnGetCountriesAndLanguagesJobEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProjectDataEvent", OnGetProjectDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetDefaultProjectServicesEvent", OnGetDefaultProjectServicesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiListEvent", OnGetPoiListGeneralEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetCategoryListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserPhotoCountEvent", OnGetUserPhotoCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserVideoCountEvent", OnGetUserVideoCountEvent.class, ThreadMode.MAIN),
        }));

        // Profile and user update results, both on the main thread. The same event types are
        // shared with several profile-edit fragments.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.profile.edit.SettingsInfoFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateUserEvent", OnUpdateUserEvent.class, ThreadMode.MAIN),
        }));

        // onMessageEvent receives RecoveryEvent. OnFacebookAuthenticationEvent and RecoveryEvent
        // are listed only here.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.auth.BaseRegisterActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFacebookAuthenticationEvent", OnFacebookAuthenticationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAuthenticationEvent", OnAuthenticationEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageEvent", RecoveryEvent.class, ThreadMode.MAIN),
        }));

        // Activity lists and profile updates, both on the main thread.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.notifications.BaseNotificationsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivitiesEvent", OnGetActivitiesEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileEvent", OnUpdateProfileEvent.class, ThreadMode.MAIN),
        }));

        // Same onGetNewsEvent name and OnGetNewsSimpleListEvent type as MagazineListPageFragment.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.magazine.MagazineListActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsEvent", OnGetNewsSimpleListEvent.class, ThreadMode.MAIN),
        }));

        // Same handler name and OnGetPoiCategoryEvent type as SearchFilterActivity.
        putIndex(new SimpleSubscriberInfo(de.lorletec.ui.gyms.filter.SearchFilterFragmentDialog.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", OnGetPoiCategoryEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class it describes. HashMap.put replaces an earlier entry for the
     * same class instead of merging the two, so a repeated block would drop the first block's
     * handlers. Each block above names a different class.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Looks up by exact Class object with no subclass matching. A null result for an unlisted
     * class, such as a subclass with no entry of its own, makes EventBus scan that class by
     * reflection and then ask again for its superclass, where a listed base class answers from the
     * table.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches pass the map result through unchanged: the stored info on a hit and null
        // on a miss.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
