/*
 * Event whose result is a list of Conversation; it is paged, so the constructor forwards both the
 * page and the event id.
 */
package de.lorletec.core.jobs.conversation.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.conversation.Conversation;

import java.util.List;

public class OnGetConversationsEvent extends BaseEventIdJobEvent<List<Conversation>> {
    public OnGetConversationsEvent(int page, String eventId) {
        super(page, eventId);
    }
}
