package de.lorletec.ui.gyms.filter;

import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search filter activity: keeps the events it receives for its views.
 */
public class SearchFilterActivity extends BaseActivity {

    OnGetPoiCategoryEvent getCategoryListEvent;

    /**
     * Only the newest category event is kept; null until the first delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(OnGetPoiCategoryEvent event) {
        getCategoryListEvent = event;
    }
}
