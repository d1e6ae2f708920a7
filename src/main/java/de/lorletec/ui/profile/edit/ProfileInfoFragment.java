package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.user.event.OnDeleteUserEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile info fragment: keeps the events it receives for its views.
 */
public class ProfileInfoFragment extends BaseBusFragment {

    OnDeleteUserEvent deleteUserEvent;

    /**
     * Delivered on the main thread. deleteUserEvent stays null until the first event arrives and
     * is overwritten by each later one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(OnDeleteUserEvent event) {
        deleteUserEvent = event;
    }
}
