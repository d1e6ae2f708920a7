/*
 * Retrofit endpoints for conversations and their messages, membership, unread counts, user status
 * and call credentials, plus two Gson body classes. ConversationStartPostBody serves both starting
 * a conversation and posting a message: each constructor fills only its own group of fields and
 * leaves the rest null. Conversation ids fill the {id} path segment, paging uses page with limit
 * or with size depending on the endpoint, and several paths carry fixed sort or select queries
 * that Retrofit joins with the variable ones.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationsList;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConversationApi {

    /**
     * A new conversation, or a message of one.
     */
    class ConversationStartPostBody {
        /**
         * members through is_public are set only by the conversation constructor; media is also
         * set by the image-message constructor.
         */
        @SerializedName("members")
        ArrayList<String> members;
        @SerializedName("poi")
        String poi;
        @SerializedName("title")
        String title;
        @SerializedName("parent")
        String parent;
        @SerializedName("media")
        MediaUploadContainer media;
        @SerializedName("is_public")
        Boolean isPublic;
        /**
         * previous_type and body are set by both message constructors; text is set only by the
         * image one, together with media and title.
         */
        @SerializedName("previous_type")
        Conversation.ConversationTypeEnum previousType;
        @SerializedName("body")
        String body;
        @SerializedName("text")
        String text;

        /**
         * A conversation of the members in the gym (poi), continuing the parent conversation
         * when one is given.
         */
        public ConversationStartPostBody(ArrayList<String> members, String poi, String title, String parent,
                                         MediaUploadContainer media, Boolean isPublic) {
            this.members = members;
            this.poi = poi;
            this.title = title;
            this.parent = parent;
            this.media = media;
            this.isPublic = isPublic;
        }

        /** A text message. */
        public ConversationStartPostBody(Conversation.ConversationTypeEnum previousType, String body) {
            this.previousType = previousType;
            this.body = body;
        }

        /** A message with the uploaded image, its text and title. */
        public ConversationStartPostBody(Conversation.ConversationTypeEnum previousType, String body,
                                         UploadToCloudinaryEvent image, String text, String title) {
            // Chaining first sets previousType and body, so an image message carries the same
            // fields as a text message plus media, text and title.
            this(previousType, body);
            // Wraps the upload event in the container that is serialized under the media key.
            this.media = new MediaUploadContainer(image);
            this.text = text;
            this.title = title;
        }
    }

    /**
     * Body for status, wrapping one UserStatus under the status key.
     */
    class StatusPostBody {
        @SerializedName("status")
        UserStatus status;

        public StatusPostBody(UserStatus status) {
            this.status = status;
        }
    }

    @POST("conversations")
    BaseApiResponse<Conversation> startConversation(@Body ConversationStartPostBody body);

    @GET("conversations/{id}")
    BaseApiResponse<Conversation> getConversation(@Path("id") String conversationId);

    /**
     * Same request as getConversation with pinged=true appended.
     */
    @GET("conversations/{id}?pinged=true")
    BaseApiResponse<Conversation> getConversationPinged(@Path("id") String conversationId);

    @GET("my-conversations")
    BaseApiResponse<List<ConversationsList>> getConversationsList(@Query("page") int page, @Query("limit") int limit);

    /**
     * The fixed select=last_message narrows each returned conversation, and members filters by the
     * given member id.
     */
    @GET("conversations?select=last_message")
    BaseApiResponse<List<Conversation>> getLastMessageForEachConversation(@Query("members") String memberId,
                                                                         @Query("page") int page, @Query("limit") int limit);

    /**
     * Takes a raw RequestBody, so the caller builds the patch content and its media type.
     */
    @PATCH("conversations/{id}")
    BaseApiResponse<Conversation> patch(@Path("id") String conversationId, @Body RequestBody body);

    /**
     * HTTP DELETE that returns the conversation, while removeConversation is a separate POST whose
     * payload is Void.
     */
    @DELETE("conversations/{id}")
    BaseApiResponse<Conversation> delete(@Path("id") String conversationId);

    @POST("conversations/{id}/remove")
    BaseApiResponse<Void> removeConversation(@Path("id") String conversationId);

    @POST("conversations/{id}/messages")
    BaseApiResponse<UserActivity> postMessage(@Path("id") String conversationId, @Body ConversationStartPostBody body);

    /**
     * page and size are Integer, so null omits them; results come in the fixed -created sort
     * order.
     */
    @GET("conversations/{id}/messages?sort=-created")
    BaseApiResponse<List<UserActivity>> getMessagesForConversation(@Path("id") String conversationId,
                                                                   @Query("page") Integer page, @Query("size") Integer size);

    /**
     * Same query, but select asks the server for only body, created and owner.
     */
    @GET("conversations/{id}/messages?sort=-created&select=body,created,owner")
    BaseApiResponse<List<UserActivity>> getMessagesForConversationSimple(@Path("id") String conversationId,
                                                                         @Query("page") Integer page, @Query("size") Integer size);

    @GET("unread-messages")
    BaseApiResponse<List<UserActivity>> getUnreadMessages(@Query("limit") Integer limit);

    /**
     * The count arrives as the wrapped Integer payload.
     */
    @GET("unread-messages/count")
    BaseApiResponse<Integer> getUnreadMessagesCount();

    /**
     * Both the conversation id and user id are path segments, so neither may be null.
     */
    @POST("conversations/{id}/invite/{userId}")
    BaseApiResponse<Void> invite(@Path("id") String conversationId, @Path("userId") String userId);

    @POST("conversations/{id}/kick/{userId}")
    BaseApiResponse<Void> kick(@Path("id") String conversationId, @Path("userId") String userId);

    /**
     * event is optional; a null event id is left out of the query.
     */
    @POST("conversations/{id}/join")
    BaseApiResponse<Conversation> join(@Path("id") String conversationId, @Query("event") String eventId);

    @POST("conversations/{id}/leave")
    BaseApiResponse<Void> leave(@Path("id") String conversationId);

    @POST("status")
    BaseApiResponse<Void> status(@Body StatusPostBody body);

    @GET("webrtc/creds")
    BaseApiResponse<WebRtcCreds> getWebRtcCreds();
}
