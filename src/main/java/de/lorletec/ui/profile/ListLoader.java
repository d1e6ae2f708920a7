/*
 * Stores the newest news list, courses list, activities, bodyscan IQ and bodycheck result events,
 * one field per type, each written on the main thread. It extends nothing, so events reach it only
 * after an instance is registered with an EventBus, and a later event of a type replaces the
 * earlier one.
 */
package de.lorletec.ui.profile;

import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List loader: keeps the events it receives for its views.
 */
public class ListLoader {

    OnGetNewsListEvent getNewsListEvent;
    OnGetCoursesListEvent getCoursesListEvent;
    OnGetActivitiesEvent getActivitiesEvent;
    GetBodyscanIqJob.OnGetBodyscanIqJobEvent getBodyscanIqJobEvent;
    BodycheckJob.OnBodycheckJobEvent bodycheckJobEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsListEvent event) {
        getNewsListEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesListEvent(OnGetCoursesListEvent event) {
        getCoursesListEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        getActivitiesEvent = event;
    }

    /**
     * This handler and the next take nested event classes of their jobs, so only those job results
     * land in these two fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBodyscanIqJobEvent(GetBodyscanIqJob.OnGetBodyscanIqJobEvent event) {
        getBodyscanIqJobEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckJob.OnBodycheckJobEvent event) {
        bodycheckJobEvent = event;
    }
}
