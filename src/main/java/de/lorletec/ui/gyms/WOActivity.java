/*
 * Holds the latest DsGetPlaylistEvent delivered by EventBus.
 */
package de.lorletec.ui.gyms;

import de.lorletec.core.jobs.ds.DsGetPlaylistJob;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WO activity: keeps the events it receives for its views.
 */
public class WOActivity extends BaseActivity {

    DsGetPlaylistJob.DsGetPlaylistEvent dsGetPlaylistEvent;

    /**
     * MAIN_ORDERED queues the call on the main thread, so it never runs inside the posting call,
     * and events arrive in the order they were posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDsGetPlaylistEvent(DsGetPlaylistJob.DsGetPlaylistEvent event) {
        dsGetPlaylistEvent = event;
    }
}
