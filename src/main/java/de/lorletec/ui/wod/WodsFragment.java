package de.lorletec.ui.wod;

import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wods fragment: keeps the events it receives for its views.
 */
public class WodsFragment extends BaseBusFragment {

    OnGetNewsListEvent getNewsEvent;

    /**
     * Runs on the main thread; only the latest news list event is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(OnGetNewsListEvent event) {
        getNewsEvent = event;
    }
}
