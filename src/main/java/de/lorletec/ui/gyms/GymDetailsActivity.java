/*
 * Caches the latest of eight bus events for the gym details screen: a profile update from the
 * server, project additional data, a news list, a point of interest by id, an activities list,
 * activity creation and deletion, and a profile settings update. Each handler stores its event in
 * a matching field and replaces the previous one.
 */
package de.lorletec.ui.gyms;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.jobs.profile.event.ProfileUpdatedOnServerEvent;
import de.lorletec.core.jobs.project.GetProjectAdditionalDataJob;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gym details activity: keeps the events it receives for its views.
 */
public class GymDetailsActivity extends BaseActivity {

    ProfileUpdatedOnServerEvent profileUpdatedOnServerEvent;
    GetProjectAdditionalDataJob.OnProjectAdditionalDataJobEvent projectAdditionalDataJobEvent;
    OnGetNewsListEvent getNewsListEvent;
    OnGetPoiByIdEvent getPoiByIdEvent;
    OnGetActivitiesEvent getActivitiesEvent;
    OnCreateActivityEvent createActivityEvent;
    OnDeleteActivityEvent deleteActivityEvent;
    OnUpdateProfileSettingsEvent updateProfileSettingsEvent;

    /**
     * With sticky = true, registering also delivers the most recent ProfileUpdatedOnServerEvent
     * sent with postSticky, if there is one, so this field can be filled right away instead of
     * waiting for the next post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileUpdatedOnServerEvent(ProfileUpdatedOnServerEvent event) {
        profileUpdatedOnServerEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectAdditionalDataJobEvent(GetProjectAdditionalDataJob.OnProjectAdditionalDataJobEvent event) {
        projectAdditionalDataJobEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsListEvent event) {
        getNewsListEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        getActivitiesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        createActivityEvent = event;
    }

    /**
     * No threadMode is given, so the default POSTING mode applies: this runs on whatever thread
     * posted the event, which may not be the main thread, unlike the other handlers here.
     */
    @Subscribe
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        deleteActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(OnUpdateProfileSettingsEvent event) {
        updateProfileSettingsEvent = event;
    }
}
