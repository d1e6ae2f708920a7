/*
 * Keeps the latest activities-list and profile-update events for notification screens. Each is
 * written on the main thread and replaced by every later event of the same type.
 */
package de.lorletec.ui.notifications;

import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base notifications fragment: keeps the events it receives for its views.
 */
public class BaseNotificationsFragment extends BaseBusFragment {

    OnGetActivitiesEvent getActivitiesEvent;
    /**
     * Null until a profile update result arrives after this fragment is registered.
     */
    OnUpdateProfileEvent updateProfileEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        getActivitiesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(OnUpdateProfileEvent event) {
        updateProfileEvent = event;
    }
}
