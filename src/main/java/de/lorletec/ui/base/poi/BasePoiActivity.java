/*
 * Adds subscriptions for adding and removing favorite POIs to BaseActivity's; each one stores the
 * latest event delivered on the main thread.
 */
package de.lorletec.ui.base.poi;

import de.lorletec.core.jobs.device.event.OnDeviceLogoutEvent;
import de.lorletec.core.jobs.poi.event.OnDeletePoiFromFavoritesEvent;
import de.lorletec.core.jobs.poi.event.OnPostPoiToFavoritesEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base poi activity: keeps the events it receives for its views.
 */
public class BasePoiActivity extends BaseActivity {

    OnPostPoiToFavoritesEvent postPoiToFavoritesEvent;
    OnDeletePoiFromFavoritesEvent deletePoiFromFavoritesEvent;
    /**
     * This field hides BaseActivity's deviceLogoutEvent, and the handler below overrides
     * BaseActivity's, so for this class only this field is written.
     */
    OnDeviceLogoutEvent deviceLogoutEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostPoiToFavoritesEvent(OnPostPoiToFavoritesEvent event) {
        postPoiToFavoritesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePoiFromFavoritesEvent(OnDeletePoiFromFavoritesEvent event) {
        deletePoiFromFavoritesEvent = event;
    }

    /**
     * Overrides BaseActivity's handler and makes it sticky, so a logout posted while this screen
     * was stopped is delivered as soon as it registers in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDeviceLogoutEvent(OnDeviceLogoutEvent event) {
        deviceLogoutEvent = event;
    }
}
