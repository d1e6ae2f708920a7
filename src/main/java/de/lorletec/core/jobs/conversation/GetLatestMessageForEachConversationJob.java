/*
 * Returns the API's list of conversations with their latest message as given. It can be narrowed
 * to one member.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnGetRecentMessageForEachConversationEvent;
import de.lorletec.core.model.conversation.Conversation;

import java.util.List;

import javax.inject.Inject;

public class GetLatestMessageForEachConversationJob extends LSJob<List<Conversation>> {

    @Inject
    protected transient ConversationApi conversationApi;

    //optional

    private String memberId;

    public GetLatestMessageForEachConversationJob(String eventId) {
        super(eventId);
    }

    public GetLatestMessageForEachConversationJob(String eventId, String memberId) {
        super(eventId);
        this.memberId = memberId;
    }

    @Override
    protected BaseEventIdJobEvent<List<Conversation>> createEvent() {
        return new OnGetRecentMessageForEachConversationEvent(eventId);
    }

    @Override
    protected List<Conversation> fetchResult() {
        // Passes memberId with the fixed arguments 1 and 0, and returns the response data
        // unchanged, possibly null.
        return conversationApi.getLastMessageForEachConversation(memberId, 1, 0).data;
    }
}
