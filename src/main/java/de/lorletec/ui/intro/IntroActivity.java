package de.lorletec.ui.intro;

import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Intro activity: keeps the events it receives for its views.
 */
public class IntroActivity extends BaseActivity {

    OnGetProjectDataEvent getProjectDataEvent;

    /**
     * Only the latest project data event is kept; the field is null before the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectDataEvent(OnGetProjectDataEvent event) {
        getProjectDataEvent = event;
    }
}
