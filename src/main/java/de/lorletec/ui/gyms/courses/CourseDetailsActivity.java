/*
 * Caches the most recent livestreams, activity creation, bookings and point-of-interest-by-id
 * events that EventBus delivers; each of the four handlers runs on the main thread and overwrites
 * its matching field, which starts as null.
 */
package de.lorletec.ui.gyms.courses;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Course details activity: keeps the events it receives for its views.
 */
public class CourseDetailsActivity extends BaseActivity {

    GetLivestreamsJob.OnGetLivestreamsEvent getLivestreamsEvent;
    OnCreateActivityEvent createActivityEvent;
    GetBookingsJob.OnGetBookingsEvent getBookingsEvent;
    OnGetPoiByIdEvent getPoiByIdEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        getLivestreamsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBookingsEvent(GetBookingsJob.OnGetBookingsEvent event) {
        // Every registered subscriber of OnGetBookingsEvent receives each post, CoursesFragment
        // included, so this field takes the newest bookings event from the bus, whatever posted
        // it.
        getBookingsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }
}
