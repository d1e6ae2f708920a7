/*
 * Stores the newest point-of-interest-by-id, point-of-interest search and point-of-interest
 * members events from EventBus; each handler runs on the main thread and replaces its field's
 * previous value.
 */
package de.lorletec.ui.gyms;

import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.jobs.profile.event.OnGetPoiMembersEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Locations fragment: keeps the events it receives for its views.
 */
public class LocationsFragment extends BaseBusFragment {

    OnGetPoiByIdEvent getPoiByIdEvent;
    OnSearchPoiEvent searchPoiEvent;
    OnGetPoiMembersEvent getPresentMembersEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPoiEvent(OnSearchPoiEvent event) {
        searchPoiEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPresentMembersEvent(OnGetPoiMembersEvent event) {
        // Takes OnGetPoiMembersEvent; each new delivery replaces the one stored before, and the
        // field starts as null.
        getPresentMembersEvent = event;
    }
}
