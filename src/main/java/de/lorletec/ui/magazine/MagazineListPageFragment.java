/*
 * Stores the latest simple news list and news category count events in fields, each overwritten on
 * every delivery.
 */
package de.lorletec.ui.magazine;

import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Magazine list page fragment: keeps the events it receives for its views.
 */
public class MagazineListPageFragment extends BaseBusFragment {

    OnGetNewsSimpleListEvent getNewsEvent;
    GetNewsListJob.OnGetNewsCategoryCountEvent getNewsCategoryCountEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(OnGetNewsSimpleListEvent event) {
        getNewsEvent = event;
    }

    /**
     * No thread mode is given, so EventBus uses POSTING and runs this on the thread that posted
     * the event, not necessarily the main thread like the handler above.
     */
    @Subscribe
    public void onGetNewsCategoryCountEvent(GetNewsListJob.OnGetNewsCategoryCountEvent event) {
        getNewsCategoryCountEvent = event;
    }
}
