/*
 * Keeps the last playlists list result in one field. It is delivered on the main thread,
 * overwritten by each new event, and null before the first.
 */
package de.lorletec.ui.playlists;

import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Playlists details activity: keeps the events it receives for its views.
 */
public class PlaylistsDetailsActivity extends BaseActivity {

    GetPlaylistsListJob.OnGetPlaylistsListEvent getPlaylistListEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPlaylistListEvent(GetPlaylistsListJob.OnGetPlaylistsListEvent event) {
        getPlaylistListEvent = event;
    }
}
