package de.lorletec.ui.community;

import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base community fragment new: keeps the events it receives for its views.
 */
public class BaseCommunityFragmentNew extends BaseBusFragment {

    OnGetProfilesEvent getProfilesEvent;

    /**
     * Runs on the main thread while the fragment is started; keeps only the latest event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(OnGetProfilesEvent event) {
        getProfilesEvent = event;
    }
}
