/*
 * Holds the newest category list and playlists list events for the playlists screen, each set on
 * the main thread by its own handler.
 */
package de.lorletec.ui.playlists;

import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Playlists fragment: keeps the events it receives for its views.
 */
public class PlaylistsFragment extends BaseBusFragment {

    OnGetCategoryListEvent getCategoryListEvent;
    /**
     * PlaylistsDetailsActivity subscribes to the same event type, so one posted list reaches both
     * when both are registered.
     */
    GetPlaylistsListJob.OnGetPlaylistsListEvent getPlaylistsListEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(OnGetCategoryListEvent event) {
        getCategoryListEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPlaylistsListEvent(GetPlaylistsListJob.OnGetPlaylistsListEvent event) {
        getPlaylistsListEvent = event;
    }
}
