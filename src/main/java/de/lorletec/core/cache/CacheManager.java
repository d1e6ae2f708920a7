/*
 * Subscribes to eight EventBus result events and keeps the latest of each in a package-private
 * field, replacing any earlier one. The class itself never reads, clears or unregisters these
 * fields. Events reach it only after an instance has been registered on a bus, so results posted
 * before that are not kept. Seven of the eight handlers run on the main thread, so most fields are
 * written there.
 */
package de.lorletec.core.cache;

import de.lorletec.core.jobs.category.event.OnGetCategoryListEvent;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiListGeneralEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserPhotoCountEvent;
import de.lorletec.core.jobs.profile.event.OnGetUserVideoCountEvent;
import de.lorletec.core.jobs.project.event.OnGetDefaultProjectServicesEvent;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cache manager: keeps the events it receives for its views.
 */
public class CacheManager {

    /**
     * Each field starts null. It stays null until its event type has been posted at least once to
     * a bus this instance is registered on.
     */
    GetNewsCitiesJob.OnGetNewsCitiesEvent getNewsCitiesEvent;
    GetCountriesAndLanguagesJob.OnGetCountriesAndLanguagesJobEvent getCountriesAndLanguagesJobEvent;
    OnGetProjectDataEvent getProjectDataEvent;
    OnGetDefaultProjectServicesEvent getDefaultProjectServicesEvent;
    OnGetPoiListGeneralEvent getPoiListEvent;
    OnGetCategoryListEvent getCategoryListEvent;
    OnGetUserPhotoCountEvent getUserPhotoCountEvent;
    OnGetUserVideoCountEvent getUserVideoCountEvent;

    /**
     * Without a threadMode, this handler uses EventBus's POSTING default and runs on whatever
     * thread posted the event. Unlike the other fields, this one can be written off the main
     * thread.
     */
    @Subscribe
    public void onGetNewsCitiesEvent(GetNewsCitiesJob.OnGetNewsCitiesEvent event) {
        getNewsCitiesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCountriesAndLanguagesJobEvent(GetCountriesAndLanguagesJob.OnGetCountriesAndLanguagesJobEvent event) {
        getCountriesAndLanguagesJobEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectDataEvent(OnGetProjectDataEvent event) {
        getProjectDataEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDefaultProjectServicesEvent(OnGetDefaultProjectServicesEvent event) {
        getDefaultProjectServicesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiListEvent(OnGetPoiListGeneralEvent event) {
        getPoiListEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(OnGetCategoryListEvent event) {
        getCategoryListEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserPhotoCountEvent(OnGetUserPhotoCountEvent event) {
        getUserPhotoCountEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserVideoCountEvent(OnGetUserVideoCountEvent event) {
        getUserVideoCountEvent = event;
    }
}
