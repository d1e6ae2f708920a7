/*
 * Keeps the latest image-upload result and the latest profile-events result delivered on the event
 * bus. Each field stays null until its first event arrives and is overwritten by every later event
 * of its type.
 */
package de.lorletec.ui.profile.edit.influencerEvents;

import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.profile.event.ProfileEventsEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Influencer edit event activity: keeps the events it receives for its views.
 */
public class InfluencerEditEventActivity extends BaseActivity {

    UploadToCloudinaryEvent uploadToCloudinaryEvent;
    ProfileEventsEvent profileEventsEvent;

    /**
     * ThreadMode.MAIN runs this on the main thread, so a result posted by a background job is
     * assigned there and not on the job's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadToCloudinaryEvent(UploadToCloudinaryEvent event) {
        uploadToCloudinaryEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEventsEvent(ProfileEventsEvent event) {
        profileEventsEvent = event;
    }
}
