/*
 * Keeps the latest livestream watched, join livestream and livestreams list events that EventBus
 * delivers on the main thread, each in a separate field that the next event of that type replaces.
 */
package de.lorletec.ui.livestreams;

import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLivestreamJob;
import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Livestream detail activity: keeps the events it receives for its views.
 */
public class LivestreamDetailActivity extends BaseActivity {

    LivestreamWatchedJob.LivestreamWatchedEvent livestreamWatchedEvent;
    JoinLivestreamJob.OnJoinLivestreamsEvent joinLivestreamsEvent;
    GetLivestreamsJob.OnGetLivestreamsEvent getLivestreamEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(LivestreamWatchedJob.LivestreamWatchedEvent event) {
        livestreamWatchedEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinLivestreamsEvent(JoinLivestreamJob.OnJoinLivestreamsEvent event) {
        joinLivestreamsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        // This class also receives every OnGetLivestreamsEvent posted on the bus, the same type
        // that HomeFragmentNew and LivestreamsFragment store, so the newest post of it lands here
        // whichever request caused it.
        getLivestreamEvent = event;
    }
}
