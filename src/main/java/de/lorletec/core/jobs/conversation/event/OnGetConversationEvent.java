/*
 * Event with a Conversation result and two extra public fields, WebRtcCreds creds and a
 * loadMessages flag, which start as null and false.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.core.model.conversation.Conversation;

public class OnGetConversationEvent extends BaseEventIdJobEvent<Conversation> {
    public WebRtcCreds creds;
    public boolean loadMessages;

    public OnGetConversationEvent(String eventId) {
        super(eventId);
    }
}
