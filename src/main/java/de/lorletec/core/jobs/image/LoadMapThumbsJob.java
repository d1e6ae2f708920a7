package de.lorletec.core.jobs.image;

import android.graphics.Bitmap;

import de.lorletec.api.event.BaseEventIdJobEvent;

import java.util.Map;

/**
 * Holds the event of the job that posts the map thumbs of POIs by POI id; the job is not part of this core.
 */
public class LoadMapThumbsJob {

    /**
     * Keys are POI ids and values their Bitmaps; the event is not paged.
     */
    public static class LoadMapThumbsJobEvent extends BaseEventIdJobEvent<Map<String, Bitmap>> {
        public LoadMapThumbsJobEvent(String eventId) {
            super(eventId);
        }
    }
}
