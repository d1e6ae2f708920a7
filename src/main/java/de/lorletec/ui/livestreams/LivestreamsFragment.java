/*
 * Stores the newest profile update, livestream watched, favorite category, livestreams list and
 * courses list events from EventBus. Four handlers are plain main-thread subscribers; the profile
 * update handler is also sticky, so it can fill its field from an earlier post as soon as the
 * fragment registers.
 */
package de.lorletec.ui.livestreams;

import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Livestreams fragment: keeps the events it receives for its views.
 */
public class LivestreamsFragment extends BaseBusFragment {

    ProfileUpdatedOnServerEvent profileUpdatedOnServerEvent;
    LivestreamWatchedJob.LivestreamWatchedEvent livestreamWatchedEvent;
    FavoriteCategoryJob.FavoriteCategoryEvent favoriteCategoryEvent;
    GetLivestreamsJob.OnGetLivestreamsEvent getLivestreamsEvent;
    OnGetCoursesListEvent getCoursesListEvent;

    /**
     * With sticky = true, registering delivers the last ProfileUpdatedOnServerEvent sent with
     * postSticky, if there is one, before any new post arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedOnServerEvent event) {
        profileUpdatedOnServerEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(LivestreamWatchedJob.LivestreamWatchedEvent event) {
        livestreamWatchedEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCategory(FavoriteCategoryJob.FavoriteCategoryEvent event) {
        // HomeFragmentNew also keeps FavoriteCategoryEvent, and both receive each post while
        // registered.
        favoriteCategoryEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        getLivestreamsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesListEvent(OnGetCoursesListEvent event) {
        // Each new courses list event overwrites this field; it stays null until the first one
        // arrives.
        getCoursesListEvent = event;
    }
}
