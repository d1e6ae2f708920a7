package de.lorletec.ui.woym;

import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * WOYM activity: keeps the events it receives for its views.
 */
public class WOYMActivity extends BaseActivity {

    GetCustomTagsJob.GetCustomTagsEvent getCustomTagsEvent;

    /**
     * Default POSTING mode: runs on the posting thread, not necessarily the main one.
     */
    @Subscribe
    public void getCustomTagsEvent(GetCustomTagsJob.GetCustomTagsEvent event) {
        getCustomTagsEvent = event;
    }
}
