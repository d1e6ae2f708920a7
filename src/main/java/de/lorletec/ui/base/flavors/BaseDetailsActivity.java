/*
 * Adds seven subscriptions to BaseActivity's, covering POI photos, photo lists, activity lists and
 * POI members, plus creating and deleting activities and adding a POI photo. Each handler runs on
 * the main thread and overwrites one field, so a field holds only the most recent result and is
 * null until the first arrives. Several field names differ from their event types. The POI photos
 * event goes to getMemberPhotosEventPoiEvent and the photo list event to
 * getMemberPhotosEventNewsEvent. The activities event goes to getCommentsListEvent and the POI
 * members event to getGymMembersEvent.
 */
package de.lorletec.ui.base.flavors;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.photos.OnGetPhotosListEvent;
import de.lorletec.core.jobs.poi.event.OnAddPoiPhotoEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiPhotosEvent;
import de.lorletec.core.jobs.profile.event.OnGetPoiMembersEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base details activity: keeps the events it receives for its views.
 */
public class BaseDetailsActivity extends BaseActivity {

    OnGetPoiPhotosEvent getMemberPhotosEventPoiEvent;
    OnGetPhotosListEvent getMemberPhotosEventNewsEvent;
    OnGetActivitiesEvent getCommentsListEvent;
    OnGetPoiMembersEvent getGymMembersEvent;
    OnDeleteActivityEvent deleteActivityEvent;
    /**
     * Nothing arrives while the screen is stopped, so a result posted then is not stored here.
     */
    OnCreateActivityEvent createActivityEvent;
    OnAddPoiPhotoEvent addPoiPhotoEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMemberPhotosEventPoi(OnGetPoiPhotosEvent event) {
        getMemberPhotosEventPoiEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMemberPhotosEventNews(OnGetPhotosListEvent event) {
        getMemberPhotosEventNewsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCommentsListEvent(OnGetActivitiesEvent event) {
        getCommentsListEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGymMembersEvent(OnGetPoiMembersEvent event) {
        getGymMembersEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        deleteActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPoiPhotoEvent(OnAddPoiPhotoEvent event) {
        addPoiPhotoEvent = event;
    }
}
