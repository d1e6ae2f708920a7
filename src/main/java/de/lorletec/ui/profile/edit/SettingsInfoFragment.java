/*
 * Stores the latest profile update and user update events. Both are delivered on the main thread
 * and replace earlier values of the same type.
 */
package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.jobs.user.event.OnUpdateUserEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings info fragment: keeps the events it receives for its views.
 */
public class SettingsInfoFragment extends BaseBusFragment {

    OnUpdateProfileEvent updateProfileEvent;
    OnUpdateUserEvent updateUserEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(OnUpdateProfileEvent event) {
        updateProfileEvent = event;
    }

    /**
     * Profile and user updates are distinct event types, so each handler fills only its own field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(OnUpdateUserEvent event) {
        updateUserEvent = event;
    }
}
