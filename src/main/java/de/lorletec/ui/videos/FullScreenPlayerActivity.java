/*
 * Keeps the latest results of reporting a post, reporting media, and creating, deleting and
 * loading an activity, as they arrive on the event bus. Every handler runs on the main thread and
 * only overwrites its own field. For example, a delete result leaves createActivityEvent holding
 * whatever create result came before it.
 */
package de.lorletec.ui.videos;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivityEvent;
import de.lorletec.core.jobs.activity.event.OnReportMediaEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full screen player activity: keeps the events it receives for its views.
 */
public class FullScreenPlayerActivity extends BaseActivity {

    /**
     * The two report fields are kept apart, so a media report and a post report can both be held
     * at the same time.
     */
    OnReportPostEvent reportPostEvent;
    OnReportMediaEvent reportMediaEvent;
    OnCreateActivityEvent createActivityEvent;
    OnDeleteActivityEvent deleteActivityEvent;
    OnGetActivityEvent getActivityEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        reportPostEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportMediaEvent(OnReportMediaEvent event) {
        reportMediaEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }

    /**
     * Overwrites only deleteActivityEvent; getActivityEvent still holds the last loaded activity
     * until another load result arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        deleteActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivityEvent(OnGetActivityEvent event) {
        getActivityEvent = event;
    }
}
