package de.lorletec.ui.tags;

import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tags search new activity: keeps the events it receives for its views.
 */
public class TagsSearchNewActivity extends BaseActivity {

    GetCustomTagsJob.GetCustomTagsEvent getCustomTagsEvent;

    /**
     * Handler and field share a name, which Java permits; delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomTagsEvent(GetCustomTagsJob.GetCustomTagsEvent event) {
        getCustomTagsEvent = event;
    }
}
