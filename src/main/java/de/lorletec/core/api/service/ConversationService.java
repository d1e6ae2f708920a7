/*
 * Wraps ConversationApi calls for chat conversations. It creates, fetches, joins, invites to,
 * kicks from, leaves, deletes, removes and patches conversations, posts text or media messages,
 * and reads message pages and unread items. Most methods forward their arguments and unwrap the
 * response's result or data field. The read methods handle errors in different ways: message pages
 * swallow every exception, while unread lists and counts map a 404 ApiException to an empty answer
 * and rethrow the rest. Both posting methods build a ConversationStartPostBody and hand it to the
 * shared postMessage; the service keeps no state beyond the injected API.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ConversationService {

    /**
     * Value returned by getUnreadMessagesCount when the server answers with a 404.
     */
    private static final Integer NO_MESSAGES_COUNT = 0;

    private final ConversationApi conversationApi;


    @Inject
    public ConversationService(ConversationApi conversationApi) {
        this.conversationApi = conversationApi;
    }


    /**
     * Shared by postMediaMessage and postTextMessage. Unlike most calls here, it unwraps the
     * response's data field rather than result.
     */
    private UserActivity postMessage(String id, ConversationApi.ConversationStartPostBody body) {
        return conversationApi.postMessage(id, body).data;
    }


    /**
     * The status is sent wrapped in a StatusPostBody, and the response is discarded.
     */
    public void changeUserStatus(UserStatus status) {
        conversationApi.status(new ConversationApi.StatusPostBody(status));
    }

    /**
     * Starts a conversation with the given participants; the fourth body argument is always passed
     * as null, and the created conversation is taken from the response's result.
     */
    public Conversation create(String gymId, String conversationTitle, MediaUploadContainer mediaUploadContainer, ArrayList<String> userIds, Boolean isPublic) {
        ConversationApi.ConversationStartPostBody body = new ConversationApi.ConversationStartPostBody(userIds, gymId, conversationTitle, null, mediaUploadContainer, isPublic);
        return conversationApi.startConversation(body).result;
    }

    public void delete(String convId) {
        conversationApi.delete(convId);
    }


    public Conversation getConversation(String conversationId) {
        return conversationApi.getConversation(conversationId).result;
    }

    /**
     * simpleApi picks which of two endpoints serves the page; both take the same id, page and
     * size.
     */
    public List<UserActivity> getMessagesForConversation(String conversationId, Integer page, Integer size, boolean simpleApi) {
        // Pre-set so that when either call throws, the caller gets this empty list instead of an
        // exception.
        List<UserActivity> messages = new ArrayList<>();
        try {
            messages = simpleApi ?
                    conversationApi.getMessagesForConversationSimple(conversationId, page, size).result :
                    conversationApi.getMessagesForConversation(conversationId, page, size).result;
        } catch (Exception e) {
            // errors are ignored, an empty list is returned
        }
        return messages;
    }

    public List<UserActivity> getUnreadMessages(Integer limit) {
        try {
            return conversationApi.getUnreadMessages(limit).result;
        } catch (ApiException e) {
            // Only a 404 is turned into an empty list; every other ApiException, and any other
            // exception type, reaches the caller.
            if (e.error.code == 404) {
                // 404 is treated as "no messages"
                return new ArrayList<>();
            }
            throw e;
        }
    }

    public Integer getUnreadMessagesCount() {
        try {
            return conversationApi.getUnreadMessagesCount().result;
        } catch (ApiException e) {
            // Same 404 rule as getUnreadMessages, here yielding NO_MESSAGES_COUNT, which is 0.
            if (e.error.code == 404) {
                // 404 is treated as "no unread messages"
                return NO_MESSAGES_COUNT;
            }
            throw e;
        }
    }

    public void invite(String conversationId, String userId) {
        conversationApi.invite(conversationId, userId);
    }

    /**
     * The event id travels with the conversation id, and the joined conversation comes from the
     * response's result.
     */
    public Conversation join(String conversationId, String eventId) {
        return conversationApi.join(conversationId, eventId).result;
    }

    public void kick(String convId, String userId) {
        conversationApi.kick(convId, userId);
    }

    public void leave(String convId) {
        conversationApi.leave(convId);
    }

    public void patch(String convId, RequestBody body) {
        conversationApi.patch(convId, body);
    }

    public UserActivity postMediaMessage(String conversationId,
                                         Conversation.ConversationTypeEnum previousMessageType,
                                         UploadToCloudinaryEvent imageEvent,
                                         String text,
                                         String title) {

        // The second constructor argument is an empty string, while the image event, text and
        // title go into the same body type used to start conversations.
        ConversationApi.ConversationStartPostBody body = new ConversationApi.ConversationStartPostBody(previousMessageType,
                "",
                imageEvent,
                text,
                title);

        return postMessage(conversationId, body);
    }

    public UserActivity postTextMessage(String conversationId, Conversation.ConversationTypeEnum previousMessageType, String message) {
        // Uses the two-argument body form, carrying only the previous message type and the text.
        ConversationApi.ConversationStartPostBody body =
                new ConversationApi.ConversationStartPostBody(previousMessageType, message);

        return postMessage(conversationId, body);
    }

    public void removeConversation(String convId) {
        conversationApi.removeConversation(convId);
    }
}
