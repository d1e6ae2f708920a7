package de.lorletec.ui.magazine;

import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Magazine list activity: keeps the events it receives for its views.
 */
public class MagazineListActivity extends BaseActivity {

    OnGetNewsSimpleListEvent getNewsEvent;

    /**
     * Runs on the main thread. A later event overwrites the stored one rather than waiting behind
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(OnGetNewsSimpleListEvent event) {
        getNewsEvent = event;
    }
}
