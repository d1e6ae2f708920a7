/*
 * Keeps the latest country bounds event and map thumbnails load event from EventBus; as a plain
 * class, it receives them only while it is registered with an EventBus instance.
 */
package de.lorletec.ui.gyms;

import de.lorletec.core.jobs.image.LoadMapThumbsJob;
import de.lorletec.core.jobs.poi.GetCountryBoundsJob;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Locations fragment map: keeps the events it receives for its views.
 */
public class LocationsFragmentMap {

    GetCountryBoundsJob.OnGetCountryBoundsEvent onGetCountryBoundsEvent;
    LoadMapThumbsJob.LoadMapThumbsJobEvent loadMapThumbsJobEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCountryBoundsEvent(GetCountryBoundsJob.OnGetCountryBoundsEvent event) {
        onGetCountryBoundsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMapThumbsJobEvent(LoadMapThumbsJob.LoadMapThumbsJobEvent event) {
        // The newest thumbnails event wins, and earlier ones are dropped.
        loadMapThumbsJobEvent = event;
    }
}
