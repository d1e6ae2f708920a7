/*
 * Event whose result is a list of Conversation, like the paged conversations event, but built from
 * the event id alone.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.conversation.Conversation;

import java.util.List;

public class OnGetRecentMessageForEachConversationEvent extends BaseEventIdJobEvent<List<Conversation>> {
    public OnGetRecentMessageForEachConversationEvent(String eventId) {
        super(eventId);
    }
}
