package de.lorletec.ui.base;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Share activity: keeps the events it receives for its views.
 */
public class ShareActivity extends BaseActivity {

    OnCreateActivityEvent createActivityEvent;

    /**
     * Runs on the main thread while started, besides the handlers BaseActivity declares; keeps
     * only the latest event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }
}
