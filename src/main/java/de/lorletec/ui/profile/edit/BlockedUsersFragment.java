/*
 * Holds the newest unblock result and blocked users list, each written on the main thread by its
 * handler.
 */
package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.profile.event.OnGetBlockedUsersEvent;
import de.lorletec.core.jobs.profile.event.OnUnblockUserEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Blocked users fragment: keeps the events it receives for its views.
 */
public class BlockedUsersFragment extends BaseBusFragment {

    OnUnblockUserEvent unblockUserEvent;
    OnGetBlockedUsersEvent getBlockedUsersEvent;

    /**
     * An unblock result leaves getBlockedUsersEvent unchanged; the stored list reflects only the
     * last list event delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnblockUserEvent(OnUnblockUserEvent event) {
        unblockUserEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBlockedUsersEvent(OnGetBlockedUsersEvent event) {
        getBlockedUsersEvent = event;
    }
}
