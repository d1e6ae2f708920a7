package de.lorletec.ui.community;

import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Community filter activity: keeps the events it receives for its views.
 */
public class CommunityFilterActivity extends BaseActivity {

    OnGetPoiTitlesListEvent getPoiTitlesListEvent;

    /**
     * Runs on the main thread while started; keeps only the latest event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(OnGetPoiTitlesListEvent event) {
        getPoiTitlesListEvent = event;
    }
}
