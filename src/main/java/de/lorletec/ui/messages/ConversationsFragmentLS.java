package de.lorletec.ui.messages;

import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversations fragment LS: keeps the events it receives for its views.
 */
public class ConversationsFragmentLS {

    OnGetPoiByIdEvent getPoiByIdEvent;

    /**
     * Delivery happens only while this instance is registered with an EventBus, and then on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }
}
