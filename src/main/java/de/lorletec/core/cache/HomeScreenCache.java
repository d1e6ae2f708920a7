/*
 * Holds the latest advert, news list, offers and events results posted on EventBus, one field per
 * event type. Each field is replaced by the next event of its type.
 */
package de.lorletec.core.cache;

import de.lorletec.core.jobs.advert.OnGetAdDataEvent;
import de.lorletec.core.jobs.event.event.OnGetEventsEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.offers.event.OffersEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen cache: keeps the events it receives for its views.
 */
public class HomeScreenCache {

    /**
     * All four fields start null and are set only on the main thread, because every handler here
     * uses ThreadMode.MAIN.
     */
    OnGetAdDataEvent getAdEvent;
    OnGetNewsListEvent getNewsEvent;
    OffersEvent getOffersEvent;
    OnGetEventsEvent getEventsEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAd(OnGetAdDataEvent event) {
        getAdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(OnGetNewsListEvent event) {
        getNewsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOffersEvent(OffersEvent event) {
        getOffersEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventsEvent(OnGetEventsEvent event) {
        getEventsEvent = event;
    }
}
