/*
 * Collects the latest custom tags, playlists, profile, POI, news and tag search results from the
 * event bus, one field per event type. Only the custom-tags handler asks for main-thread delivery.
 * The other five run on whatever thread posted the event, so their fields can be assigned away
 * from the main thread.
 */
package de.lorletec.ui.search;

import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.jobs.tags.SearchTagsJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search fragment: keeps the events it receives for its views.
 */
public class SearchFragment extends BaseBusFragment {

    GetCustomTagsJob.GetCustomTagsEvent getCustomTagsEvent;
    GetPlaylistsListJob.OnGetPlaylistsListEvent getPlaylistsListEvent;
    /**
     * The four load fields hold, in order, the profiles, POI search, news list and tag search
     * results.
     */
    OnGetProfilesEvent loadMembersDataEvent;
    OnSearchPoiEvent loadGymsDataEvent;
    OnGetNewsListEvent loadNewsDataEvent;
    SearchTagsJob.SearchTagsJobEvent loadTagsDataEvent;

    /**
     * MAIN delivery: if a worker thread posts this event, the call is queued to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomTagsEvent(GetCustomTagsJob.GetCustomTagsEvent event) {
        getCustomTagsEvent = event;
    }

    /**
     * With no thread mode, EventBus uses POSTING and calls this on the posting thread, which for a
     * job run on the app's executor is a background thread.
     */
    @Subscribe
    public void onGetPlaylistsListEvent(GetPlaylistsListJob.OnGetPlaylistsListEvent event) {
        getPlaylistsListEvent = event;
    }

    @Subscribe
    public void onLoadMembersData(OnGetProfilesEvent event) {
        loadMembersDataEvent = event;
    }

    @Subscribe
    public void onLoadGymsData(OnSearchPoiEvent event) {
        loadGymsDataEvent = event;
    }

    @Subscribe
    public void onLoadNewsData(OnGetNewsListEvent event) {
        loadNewsDataEvent = event;
    }

    @Subscribe
    public void onLoadTagsData(SearchTagsJob.SearchTagsJobEvent event) {
        loadTagsDataEvent = event;
    }
}
