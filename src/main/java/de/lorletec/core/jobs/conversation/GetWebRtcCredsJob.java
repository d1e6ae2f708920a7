/*
 * Fetches WebRTC credentials in one API call and publishes them under the given event id.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

public class GetWebRtcCredsJob extends LSJob<WebRtcCreds> {

    @Inject
    ConversationApi api;

    public GetWebRtcCredsJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<WebRtcCreds> createEvent() {
        return new GetWebRtcCredsEvent(eventId);
    }

    @Override
    protected WebRtcCreds fetchResult() {
        return api.getWebRtcCreds().result;
    }

    /**
     * Event type used only by this job; it adds nothing to the base event but its type.
     */
    public static class GetWebRtcCredsEvent extends BaseEventIdJobEvent<WebRtcCreds> {
        public GetWebRtcCredsEvent(String id) {
            super(id);
        }
    }
}
