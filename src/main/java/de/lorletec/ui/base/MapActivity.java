package de.lorletec.ui.base;

import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map activity: keeps the events it receives for its views.
 */
public class MapActivity extends BaseActivity {

    OnGetPoiByIdEvent getPoiByIdEvent;

    /**
     * Runs on the main thread while started, besides the handlers BaseActivity declares.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }
}
