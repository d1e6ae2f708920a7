package de.lorletec.ui.profile.googleFit;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Google fit import activity: keeps the events it receives for its views.
 */
public class GoogleFitImportActivity extends BaseActivity {

    OnCreateActivityEvent createActivityEvent;

    /**
     * Main-thread delivery; each created-activity event received replaces the last one kept in the
     * field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }
}
