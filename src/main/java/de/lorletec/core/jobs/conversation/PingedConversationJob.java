/*
 * Turns a pinged conversation into a ConversationInvitation, only for video calls that the current
 * profile does not own. The title, initiator username and a 64 dp thumbnail are filled in. Every
 * other case suppresses publishing.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;

import javax.inject.Inject;

public class PingedConversationJob extends LSJob<ConversationInvitation> {

    @Inject
    ConversationApi api;


    private String id;

    /**
     * The base constructor gets an empty id, and the field is then set to null, so the event
     * carries a null id.
     */
    public PingedConversationJob(String id) {
        super("");
        eventId = null;
        this.id = id;
    }

    @Override
    protected BaseEventIdJobEvent<ConversationInvitation> createEvent() {
        return new PingedConversationEvent(eventId);
    }

    @Override
    protected ConversationInvitation fetchResult() {
        Conversation conv = api.getConversationPinged(id).data;
        // Only video calls become invitations; a null conversation or any other kind falls through
        // to the suppressed path.
        if (conv != null && conv.is_video_call) {
            // The owner is compared with the stored profile id, so a ping caused by the user's own
            // call produces no invitation.
            if(conv.getOwner().equals(prefs.getProfileId())) {
                //do not react on own pinged events
                publishResult = false;
                return null;
            }
            ConversationInvitation invitation = new ConversationInvitation();
            invitation.id = conv.getId();
            invitation.title = conv.getTitle();
            invitation.is_video_call = conv.is_video_call;

            Profile initiator = conv.getOwnerProfile();
            if (initiator != null) {
                invitation.initiator = initiator.getUsername();
            }

            MediaContainerSimple media = conv.media;
            if (media != null) {
                // The thumbnail size is 64 dp converted to pixels for the current display density.
                invitation.imageUrl = media.getThumb(SystemUtils.dpToPx(getContext(), 64));
            }

            return invitation;

        }

        // Nothing is published for a missing conversation or a non-video conversation.
        publishResult = false;
        return null;
    }

    public static class PingedConversationEvent extends BaseEventIdJobEvent<ConversationInvitation> {
        public PingedConversationEvent(String eventId) {
            super(eventId);
        }
    }
}
