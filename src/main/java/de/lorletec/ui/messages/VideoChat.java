/*
 * Holds the newest of six result events for a video chat: image upload, WebRTC credentials,
 * message create and fetch, and conversation create and fetch. Handlers fire only after an
 * instance is registered with an EventBus, and each delivery replaces the stored value.
 */
package de.lorletec.ui.messages;

import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.profile.event.OnCreateMessageEvent;
import de.lorletec.core.jobs.profile.event.OnGetMessagesEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Video chat: keeps the events it receives for its views.
 */
public class VideoChat {

    UploadToCloudinaryEvent uploadImageEventResultEvent;
    /**
     * Stays null until the first credentials event is delivered.
     */
    GetWebRtcCredsJob.GetWebRtcCredsEvent getWebRtcCredsEvent;
    OnCreateMessageEvent createMessageEvent;
    OnGetMessagesEvent getMessagesEvent;
    OnCreateConversationEvent createConversationEvent;
    OnGetConversationEvent getConversationEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEventResult(UploadToCloudinaryEvent event) {
        uploadImageEventResultEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWebRtcCredsEvent(GetWebRtcCredsJob.GetWebRtcCredsEvent event) {
        getWebRtcCredsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateMessageEvent(OnCreateMessageEvent event) {
        createMessageEvent = event;
    }

    /**
     * Uses the default POSTING mode, so unlike the other five handlers it runs on the posting
     * thread, not necessarily the main thread.
     */
    @Subscribe
    public void onGetMessagesEvent(OnGetMessagesEvent event) {
        getMessagesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateConversationEvent(OnCreateConversationEvent event) {
        createConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(OnGetConversationEvent event) {
        getConversationEvent = event;
    }
}
