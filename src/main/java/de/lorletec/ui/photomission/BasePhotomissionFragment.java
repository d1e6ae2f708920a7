/*
 * Stores the latest photomission count and event list results delivered on the main thread. Each
 * field is null until its first event and is replaced on each later one.
 */
package de.lorletec.ui.photomission;

import de.lorletec.core.jobs.event.event.OnGetEventListEvent;
import de.lorletec.core.jobs.event.event.OnGetPhotomissionCountEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base photomission fragment: keeps the events it receives for its views.
 */
public class BasePhotomissionFragment extends BaseBusFragment {

    OnGetPhotomissionCountEvent getPhotomissionCountEvent;
    OnGetEventListEvent getEventListEvent;

    /**
     * Count and list arrive as separate events, so either field may be set while the other is
     * still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotomissionCountEvent(OnGetPhotomissionCountEvent event) {
        getPhotomissionCountEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventListEvent(OnGetEventListEvent event) {
        getEventListEvent = event;
    }
}
