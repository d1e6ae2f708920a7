/*
 * Keeps the latest server profile update, advanced profile info, block, image upload and video
 * upload events for the profile screen. Every handler runs on the main thread and overwrites its
 * field.
 */
package de.lorletec.ui.profile;

import de.lorletec.core.jobs.image.event.OnImageUploadEvent;
import de.lorletec.core.jobs.image.event.OnVideoUploadEvent;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileAdvancedInfoEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile activity: keeps the events it receives for its views.
 */
public class ProfileActivity extends BaseActivity {

    ProfileUpdatedOnServerEvent profileUpdatedOnServerEvent;
    OnGetProfileAdvancedInfoEvent getProfileAdvancedInfoEvent;
    OnBlockUserEvent blockUserEvent;
    OnImageUploadEvent imageUploadEvent;
    OnVideoUploadEvent videoUploadEvent;

    /**
     * Sticky, so on registration this at once receives the last ProfileUpdatedOnServerEvent posted
     * with postSticky, and an update posted before the activity registered is still seen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedOnServerEvent event) {
        profileUpdatedOnServerEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileAdvancedInfoEvent(OnGetProfileAdvancedInfoEvent event) {
        getProfileAdvancedInfoEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUserEvent(OnBlockUserEvent event) {
        blockUserEvent = event;
    }

    /**
     * Image and video uploads arrive as separate event types, so each field holds only its own
     * kind of upload result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageUploadEvent(OnImageUploadEvent event) {
        imageUploadEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUploadEvent(OnVideoUploadEvent event) {
        videoUploadEvent = event;
    }
}
