/*
 * Caches the newest of eight EventBus results for the gallery: activity fetch, activity deletion
 * and creation, profile, point of interest by id, post report, media report and media fetch. Each
 * main-thread handler writes its event into its own field and drops the one stored before.
 */
package de.lorletec.ui.image;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivityEvent;
import de.lorletec.core.jobs.activity.event.OnReportMediaEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.media.event.OnGetMediaEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gallery activity: keeps the events it receives for its views.
 */
public class GalleryActivity extends BaseActivity {

    OnGetActivityEvent getActivityEvent;
    OnDeleteActivityEvent deleteActivityEvent;
    OnCreateActivityEvent createActivityEvent;
    OnGetProfileEvent getProfileEvent;
    OnGetPoiByIdEvent getPoiByIdEvent;
    OnReportPostEvent reportPostEvent;
    OnReportMediaEvent reportMediaEvent;
    OnGetMediaEvent getMediaEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivity(OnGetActivityEvent event) {
        getActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        // This handler takes OnDeleteActivityEvent on the main thread, while GymDetailsActivity
        // receives the same type on the posting thread.
        deleteActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(OnGetProfileEvent event) {
        getProfileEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        // Post reports and media reports come as separate event types, so a report of one kind
        // never overwrites the field of the other.
        reportPostEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportMediaEvent(OnReportMediaEvent event) {
        reportMediaEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMediaEvent(OnGetMediaEvent event) {
        // The newest media event replaces the earlier one; the field is null until the first
        // arrives.
        getMediaEvent = event;
    }
}
