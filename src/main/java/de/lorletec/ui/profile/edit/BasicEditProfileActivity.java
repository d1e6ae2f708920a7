/*
 * Keeps the latest avatar delete and avatar upload results, one field each, set on the main
 * thread.
 */
package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.profile.event.OnDeleteProfileAvatarEvent;
import de.lorletec.core.jobs.profile.event.OnUploadProfileAvatarEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Basic edit profile activity: keeps the events it receives for its views.
 */
public class BasicEditProfileActivity extends BaseActivity {

    OnDeleteProfileAvatarEvent deleteProfileAvatarEvent;
    OnUploadProfileAvatarEvent uploadProfileAvatarEvent;

    /**
     * Delete and upload are separate types, so after a delete and then an upload both fields are
     * set and neither clears the other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileAvatarEvent(OnDeleteProfileAvatarEvent event) {
        deleteProfileAvatarEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadProfileAvatarEvent(OnUploadProfileAvatarEvent event) {
        uploadProfileAvatarEvent = event;
    }
}
