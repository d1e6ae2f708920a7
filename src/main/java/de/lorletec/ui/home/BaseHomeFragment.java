/*
 * Keeps the latest report post, hide post, block user and delete activity events from EventBus,
 * each in its own field; every handler runs on the main thread and replaces the earlier value.
 */
package de.lorletec.ui.home;

import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnHidePostEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base home fragment: keeps the events it receives for its views.
 */
public class BaseHomeFragment extends BaseBusFragment {

    OnReportPostEvent reportPostEvent;
    OnHidePostEvent hidePostEvent;
    OnBlockUserEvent blockUserEvent;
    OnDeleteActivityEvent deleteActivityEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        reportPostEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidePostEvent(OnHidePostEvent event) {
        hidePostEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUserEvent(OnBlockUserEvent event) {
        blockUserEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        // EventBus also finds @Subscribe methods declared in superclasses, so any registered
        // subclass instance fills these fields through the inherited handlers.
        deleteActivityEvent = event;
    }
}
