/*
 * Remembers the last activity update, news-by-id and added news photo events the bus delivers,
 * each in a field of its own; every handler runs on the main thread and keeps only the newest
 * event.
 */
package de.lorletec.ui.events;

import de.lorletec.core.jobs.event.event.OnAddNewsPhotoEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.jobs.news.event.OnUpdateActivityEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Event details activity: keeps the events it receives for its views.
 */
public class EventDetailsActivity extends BaseActivity {

    OnUpdateActivityEvent updateActivityEvent;
    OnGetNewsByIdEvent getNewsByIdEvent;
    OnAddNewsPhotoEvent addNewsPhotoJobEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(OnUpdateActivityEvent event) {
        updateActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsByIdEvent(OnGetNewsByIdEvent event) {
        getNewsByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNewsPhotoJob(OnAddNewsPhotoEvent event) {
        // Replaces any earlier photo event, whichever request posted it; the field starts as null.
        addNewsPhotoJobEvent = event;
    }
}
