package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.user.event.OnPasswordUpdatedEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Change password fragment: keeps the events it receives for its views.
 */
public class ChangePasswordFragment extends BaseBusFragment {

    OnPasswordUpdatedEvent passwordUpdatedEvent;

    /**
     * Delivered on the main thread. Each new event replaces passwordUpdatedEvent, which stays null
     * until the first one arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordUpdatedEvent(OnPasswordUpdatedEvent event) {
        passwordUpdatedEvent = event;
    }
}
