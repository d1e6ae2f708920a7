/*
 * Records the newest count, activities-list and create-activity events for a photomission page.
 * All three handlers run on the main thread, so the three fields are written only there.
 */
package de.lorletec.ui.photomission;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.activity.event.OnGetCountEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base photomission page fragment: keeps the events it receives for its views.
 */
public class BasePhotomissionPageFragment extends BaseBusFragment {

    OnGetCountEvent getCountEvent;
    OnGetActivitiesEvent getActivitiesEvent;
    OnCreateActivityEvent createActivityEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCountEvent(OnGetCountEvent event) {
        getCountEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        getActivitiesEvent = event;
    }

    /**
     * A create result does not touch getActivitiesEvent or getCountEvent; those keep their older
     * values until new events of their own types arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }
}
