package de.lorletec.ui.gyms.tabs;

import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gym tab community: keeps the events it receives for its views.
 */
public class GymTabCommunity extends BaseBusFragment {

    OnGetProfilesEvent getProfilesEvent;

    /**
     * Profile lists requested elsewhere arrive here too, since delivery is by event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(OnGetProfilesEvent event) {
        getProfilesEvent = event;
    }
}
