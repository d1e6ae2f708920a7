package de.lorletec.ui.gyms;

import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gyms auto complete adapter: keeps the events it receives for its views.
 */
public class GymsAutoCompleteAdapter {

    OnGetPoiTitlesListEvent getPoiTitlesListEvent;

    /**
     * Handlers fire only while an instance is registered with an EventBus; this class does not
     * register itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(OnGetPoiTitlesListEvent event) {
        getPoiTitlesListEvent = event;
    }
}
