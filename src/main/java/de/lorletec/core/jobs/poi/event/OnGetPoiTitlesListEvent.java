/*
 * Event carrying a list of ProfilePoi entries, built with both a page number and an event id,
 * which go to the base event.
 */
package de.lorletec.core.jobs.poi.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.List;

public class OnGetPoiTitlesListEvent extends BaseEventIdJobEvent<List<ProfilePoi>> {
    public OnGetPoiTitlesListEvent(int page, String eventId) {
        super(page, eventId);
    }
}
