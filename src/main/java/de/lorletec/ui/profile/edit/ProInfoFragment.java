package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pro info fragment: keeps the events it receives for its views.
 */
public class ProInfoFragment extends BaseBusFragment {

    OnUpdateProfileEvent updateProfileEvent;

    /**
     * Runs on the main thread and keeps only the newest update event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(OnUpdateProfileEvent event) {
        updateProfileEvent = event;
    }
}
