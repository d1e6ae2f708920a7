package de.lorletec.ui.livestreams;

import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Livestreams filter activity: keeps the events it receives for its views.
 */
public class LivestreamsFilterActivity extends BaseActivity {

    OnGetCategoryListEvent getCategoryListEvent;

    /**
     * Main-thread handler; a newer category list replaces the stored one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(OnGetCategoryListEvent event) {
        getCategoryListEvent = event;
    }
}
