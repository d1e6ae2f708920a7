/*
 * Fetches one conversation by id and, when asked, WebRTC credentials in a second API call. It also
 * passes the loadMessages flag on through the result event.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.model.conversation.Conversation;

import javax.inject.Inject;

public class GetConversationJob extends LSJob<Conversation> {

    @Inject
    transient ConversationApi conversationApi;

    private final boolean loadMessages;

    private final String conversationId;
    private final boolean loadCreds;
    /**
     * Null unless loadCreds is set; it is filled in fetchResult and copied by createEvent, so the
     * event carries credentials only if it is built after fetchResult runs.
     */
    private WebRtcCreds creds;

    public GetConversationJob(String conversationId, boolean loadMessages, boolean loadCreds, String eventId) {
        super(eventId);
        this.conversationId = conversationId;
        this.loadMessages = loadMessages;
        this.loadCreds = loadCreds;
    }

    @Override
    protected BaseEventIdJobEvent<Conversation> createEvent() {
        OnGetConversationEvent event = new OnGetConversationEvent(eventId);
        event.loadMessages = loadMessages;
        event.creds = creds;
        return event;
    }

    @Override
    protected Conversation fetchResult() {
        Conversation conversation = conversationApi.getConversation(conversationId).data;
        if (loadCreds) {
            creds = conversationApi.getWebRtcCreds().result;
        }

        return conversation;
    }

}
