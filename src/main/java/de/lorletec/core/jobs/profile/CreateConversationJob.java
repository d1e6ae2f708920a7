/*
 * Starts a new conversation through the conversation API, then fetches WebRTC credentials, and
 * delivers the conversation in an OnCreateConversationEvent that also carries those credentials.
 * Callers build CreateConversationJobParams with the fluent setters and createJob, which also
 * hands the params' extra to the job. fetchResult stores the credentials in a job field and
 * createEvent reads that field, so the event has them only once fetchResult has run.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateConversationJob extends LSJob<Conversation> {

    @Inject
    ConversationApi api;

    /**
     * Null until fetchResult gets through both API calls, and it stays null if either call throws
     * before the assignment.
     */
    private WebRtcCreds creds;

    public CreateConversationJob(JobParams jobParams) {
        super(jobParams);
    }

    public static CreateConversationJobParams createParams(String eventId) {
        return new CreateConversationJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<Conversation> createEvent() {
        OnCreateConversationEvent event = new OnCreateConversationEvent(eventId);
        event.creds = creds;
        return event;
    }

    @Override
    protected Conversation fetchResult() {
        CreateConversationJobParams params = (CreateConversationJobParams) jobParams;

        // The fourth body argument is always null, and any params field that was never set, such
        // as isPrivate, reaches the body as null.
        ConversationApi.ConversationStartPostBody body = new ConversationApi.ConversationStartPostBody(params.memberIds, params.title, params.description,
                null, params.media, params.isPrivate);

        Conversation conversation = api.startConversation(body).result;
        // Credentials are requested only after the conversation has started, so a failed start
        // makes no credential request.
        creds = api.getWebRtcCreds().data;
        return conversation;
    }

    public static class CreateConversationJobParams extends JobParams {
        private String title;
        private String description;
        private ArrayList<String> memberIds;
        private MediaUploadContainer media;
        /**
         * Boxed, so it stays null unless markPrivate sets it to true.
         */
        private Boolean isPrivate;

        public CreateConversationJobParams(String eventId) {
            super(eventId);
        }

        public CreateConversationJobParams build() {
            return this;
        }


        @Override
        public CreateConversationJob createJob() {
            CreateConversationJob createConversationJob = new CreateConversationJob(this);
            // Besides passing the params to the constructor, createJob hands the params' extra to
            // the job via setExtra.
            createConversationJob.setExtra(extra);
            return createConversationJob;
        }

        public CreateConversationJobParams withMembers(ArrayList<Profile> members) {
            // A null or empty member list stores null rather than an empty id list; otherwise the
            // ids keep the members' order.
            if (Empty.isEmpty(members)) {
                this.memberIds = null;
                return this;
            }
            this.memberIds = new ArrayList<>(members.size());
            for (Profile profile : members) {
                this.memberIds.add(profile.getId());
            }
            return this;
        }

        public CreateConversationJobParams withTitle(String title) {
            // An empty title is stored as null.
            this.title = Empty.isEmptyString(title) ? null : title;
            return this;
        }

        public CreateConversationJobParams withMedia(UploadToCloudinaryEvent event) {
            // A null upload event leaves any earlier media in place.
            if (event != null) {
                this.media = new MediaUploadContainer(event);
            }
            return this;
        }

        public CreateConversationJobParams markPrivate() {
            this.isPrivate = true;
            return this;
        }

        public CreateConversationJobParams withDescription(String description) {
            this.description = description;
            return this;
        }
    }
}
