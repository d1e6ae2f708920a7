/*
 * Holds the most recent media and activity-by-id events from EventBus; each handler runs on the
 * main thread and overwrites its field.
 */
package de.lorletec.ui.image;

import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.media.event.OnGetMediaEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Video fragment: keeps the events it receives for its views.
 */
public class VideoFragment extends BaseBusFragment {

    OnGetMediaEvent getMediaEvent;
    OnGetActivityByIdEvent getUserActivityByIdEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(OnGetMediaEvent event) {
        // The field is null before the first media event arrives; after that, it points at the
        // newest one.
        getMediaEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserActivityById(OnGetActivityByIdEvent event) {
        getUserActivityByIdEvent = event;
    }
}
