/*
 * Stores the latest activity-list, delete and create results from the event bus in three fields.
 * Each field is null until its first event and is overwritten by every later one of the same type.
 * The handlers do not depend on each other, so the events may arrive in any order.
 */
package de.lorletec.ui.rate;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rate detail activity: keeps the events it receives for its views.
 */
public class RateDetailActivity extends BaseActivity {

    OnGetActivitiesEvent getActivitiesEvent;
    OnDeleteActivityEvent deleteActivityEvent;
    OnCreateActivityEvent createActivityEvent;

    /**
     * With MAIN delivery, a post from a worker thread is queued to the main looper, so the field
     * changes only when that looper runs the queued call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        getActivitiesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        deleteActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }
}
