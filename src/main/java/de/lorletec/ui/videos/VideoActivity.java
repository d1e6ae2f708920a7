/*
 * Stores the latest delete, user-videos and video-upload results from the event bus on the main
 * thread. Each type has its own field, which the next event of that type overwrites.
 */
package de.lorletec.ui.videos;

import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.image.event.OnVideoUploadEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserVideosEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Video activity: keeps the events it receives for its views.
 */
public class VideoActivity extends BaseActivity {

    OnDeleteActivityEvent deleteActivityEvent;
    OnGetUserVideosEvent getUserVideosEvent;
    OnVideoUploadEvent videoUploadEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        deleteActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserVideosEvent(OnGetUserVideosEvent event) {
        getUserVideosEvent = event;
    }

    /**
     * An upload result only replaces videoUploadEvent; it does not refresh getUserVideosEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUploadEvent(OnVideoUploadEvent event) {
        videoUploadEvent = event;
    }
}
