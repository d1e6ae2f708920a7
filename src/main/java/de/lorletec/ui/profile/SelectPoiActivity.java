/*
 * Stores the latest POI titles list and profile settings update events. Each is set on the main
 * thread by its handler and replaced by the next event of its type.
 */
package de.lorletec.ui.profile;

import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Select poi activity: keeps the events it receives for its views.
 */
public class SelectPoiActivity extends BaseActivity {

    OnGetPoiTitlesListEvent getPoiTitlesListEvent;
    OnUpdateProfileSettingsEvent updateProfileSettingsEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(OnGetPoiTitlesListEvent event) {
        getPoiTitlesListEvent = event;
    }

    /**
     * Null until a settings update result arrives after registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(OnUpdateProfileSettingsEvent event) {
        updateProfileSettingsEvent = event;
    }
}
