/*
 * Keeps the newest events list result and news list result delivered over EventBus on the main
 * thread, one field each.
 */
package de.lorletec.ui.events;

import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Event list fragment: keeps the events it receives for its views.
 */
public class EventListFragment extends BaseBusFragment {

    OnGetEventsEvent eventsEvent;
    OnGetNewsListEvent getNewsListEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventsEvent(OnGetEventsEvent event) {
        // A second events result overwrites the first, so readers see only the latest one.
        eventsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsListEvent event) {
        getNewsListEvent = event;
    }
}
