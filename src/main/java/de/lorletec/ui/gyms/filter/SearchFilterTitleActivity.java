package de.lorletec.ui.gyms.filter;

import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search filter title activity: keeps the events it receives for its views.
 */
public class SearchFilterTitleActivity extends BaseActivity {

    OnSearchPoiEvent searchPoiEvent;

    /**
     * Each search result replaces the last; null before the first arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPoiEvent(OnSearchPoiEvent event) {
        searchPoiEvent = event;
    }
}
