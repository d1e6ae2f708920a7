package de.lorletec.ui.home.profiles;

import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home profiles page: keeps the events it receives for its views.
 */
public class HomeProfilesPage extends BaseBusFragment {

    OnGetProfilesEvent getProfilesListEvent;

    /**
     * Delivered by type, so profile lists posted for other pages arrive here as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesListEvent(OnGetProfilesEvent event) {
        getProfilesListEvent = event;
    }
}
