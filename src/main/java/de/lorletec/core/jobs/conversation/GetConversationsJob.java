/*
 * Loads one page of conversations and flattens each list entry into its Conversation. It copies
 * the last message's date, text and image flag, the read state, the unread count and the mute flag
 * from the entry's info. Null is returned when the API gives no entries.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnGetConversationsEvent;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationsList;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class GetConversationsJob extends LSJob<List<Conversation>> {

    @Inject
    ConversationApi api;

    public GetConversationsJob(int page, int limit, String eventId) {
        super(page, limit, eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Conversation>> createEvent() {
        return new OnGetConversationsEvent(page, eventId);
    }

    @Override
    protected List<Conversation> fetchResult() {
        List<ConversationsList> list = api.getConversationsList(page, limit).data;

        if (!Empty.isEmptyCollection(list)) {
            // Sized to the page, since each entry yields exactly one conversation.
            List<Conversation> convos = new ArrayList<>(list.size());

            for (ConversationsList item : list) {
                Conversation conversation = item.conversation;
                convos.add(conversation);

                // Dereferences item.conversation directly, so a list entry without a conversation
                // throws here.
                UserActivity lastMsg = item.conversation.getLastMessageObj();
                // Without a last message, the date, text, image and unread fields are left as the
                // API delivered them.
                if (lastMsg != null) {

                    Date latestDate = lastMsg.getLatestDate();
                    conversation.lastMessageDate = latestDate;

                    ConversationInfo conversationInfo = item.conversationInfo;
                    if (conversationInfo != null) {
                        Date lastReadAt = conversationInfo.lastReadAt;
                        conversation.lastReadAt = lastReadAt;
                        // The unread count is copied unless the last message is strictly before
                        // lastReadAt. If either date is missing it is copied. Example: message at
                        // 10:00 and read at 10:05 keeps the count, while read at 09:55 copies it.
                        if (latestDate == null || lastReadAt == null || !latestDate.before(lastReadAt)) {
                            //message was not yet read
                            conversation.unreadCount = item.conversationInfo.unreadCount;
                        }
                    }

                    //last message
                    conversation.lastMessageText = lastMsg.isSystemMessage() ? "" : lastMsg.getBody();
                    //media of last message
                    conversation.hasImage = lastMsg.getMedia() != null && lastMsg.getMedia().getPhoto() != null;

                }

                // Applied to every conversation with info, even those without a last message.
                ConversationInfo conversationInfo = item.conversationInfo;
                if (conversationInfo != null) {
                    conversation.muted = conversationInfo.muted;
                }
            }

            return convos;
        }

        // Null rather than an empty list for both a null and an empty API page.
        return null;
    }


}
