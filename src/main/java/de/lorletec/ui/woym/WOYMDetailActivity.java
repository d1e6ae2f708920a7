/*
 * Holds the latest stream comments, user photos and activity-by-id results posted on the event
 * bus, one field for each.
 */
package de.lorletec.ui.woym;

import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotosEvent;
import de.lorletec.core.jobs.profile.stream.OnGetStreamCommentsEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WOYM detail activity: keeps the events it receives for its views.
 */
public class WOYMDetailActivity extends BaseActivity {

    OnGetStreamCommentsEvent getStreamCommentsEvent;
    OnGetUserPhotosEvent getUserPhotosEvent;
    OnGetActivityByIdEvent getActivityByIdEvent;

    /**
     * MAIN_ORDERED always queues the call to the main looper, even when the event is posted on the
     * main thread. The handler therefore never runs inside the poster's own call, and queued
     * events are handled in the order they were posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetStreamCommentsEvent(OnGetStreamCommentsEvent event) {
        getStreamCommentsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetUserPhotosEvent(OnGetUserPhotosEvent event) {
        getUserPhotosEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetActivityByIdEvent(OnGetActivityByIdEvent event) {
        getActivityByIdEvent = event;
    }
}
