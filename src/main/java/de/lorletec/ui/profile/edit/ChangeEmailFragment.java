package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.user.event.OnUpdateUserEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Change email fragment: keeps the events it receives for its views.
 */
public class ChangeEmailFragment extends BaseBusFragment {

    OnUpdateUserEvent updateUserEvent;

    /**
     * Runs on the main thread and keeps only the most recent update event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(OnUpdateUserEvent event) {
        updateUserEvent = event;
    }
}
