/*
 * Turns one NewsService.getPlaylists call into a job. The params hold string filters and create
 * the job, the job keeps them as jobParams, and fetchResult passes them back to the service. The
 * list of Playlist it gets is delivered in the nested OnGetPlaylistsListEvent, together with the
 * job's page and event id.
 */
package de.lorletec.core.jobs.playlists;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.playlists.Playlist;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a page of the playlists its params filter.
 */
public class GetPlaylistsListJob extends LSJob<List<Playlist>> {

    @Inject
    NewsService newsService;

    public GetPlaylistsListJob(GetPlaylistsJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<Playlist>> createEvent() {
        return new OnGetPlaylistsListEvent(page, eventId);
    }

    @Override
    protected List<Playlist> fetchResult() {
        return newsService.getPlaylists((GetPlaylistsJobParams) jobParams);
    }

    /** Filters of the playlists; query is sent as their sort order. */
    public static class GetPlaylistsJobParams extends JobParams {
        /**
         * Every filter is a String defaulting to null, and the service receives the whole object,
         * so any unset field reaches it as null.
         */
        public String gymId, userId, countryId, section, category, projection, query;

        public GetPlaylistsJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public GetPlaylistsListJob createJob() {
            return new GetPlaylistsListJob(this);
        }
    }

    public static class OnGetPlaylistsListEvent extends BaseEventIdJobEvent<List<Playlist>> {
        public OnGetPlaylistsListEvent(int page, String eventId) {
            super(page, eventId);
        }
    }
}
