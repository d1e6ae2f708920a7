package de.lorletec.ui.search.pages;

import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search events fragment base: keeps the events it receives for its views.
 */
public class SearchEventsFragmentBase {

    OnGetNewsListEvent loadDataEvent;

    /**
     * Runs only once an instance, or a subclass instance, is registered on a bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadData(OnGetNewsListEvent event) {
        loadDataEvent = event;
    }
}
