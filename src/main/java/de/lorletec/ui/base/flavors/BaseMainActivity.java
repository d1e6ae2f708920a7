package de.lorletec.ui.base.flavors;

import de.lorletec.core.jobs.event.AppStateChanged;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base main activity: keeps the events it receives for its views.
 */
public class BaseMainActivity extends BaseActivity {

    AppStateChanged appStateChangedEvent;

    /**
     * No thread mode, so the default POSTING applies: this runs on the thread that posted the
     * event, which need not be the main thread.
     */
    @Subscribe
    public void onAppStateChanged(AppStateChanged event) {
        appStateChangedEvent = event;
    }
}
