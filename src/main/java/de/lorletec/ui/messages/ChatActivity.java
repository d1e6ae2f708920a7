/*
 * Collects the result events of chat-related jobs into one field per event type: conversation
 * fetch, create, remove and leave, message create and fetch, recent-message lookup, profile and
 * POI lookup, block and unblock, and image upload. Every handler is marked for the main thread, so
 * the fields are written only on that thread. Each delivery replaces the previous value and
 * nothing is queued, so two quick results of one type leave only the second.
 */
package de.lorletec.ui.messages;

import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetRecentMessageForEachConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnLeaveConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnRemoveConversationEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.core.jobs.profile.event.OnCreateMessageEvent;
import de.lorletec.core.jobs.profile.event.OnGetMessagesEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.profile.event.OnUnblockUserEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat activity: keeps the events it receives for its views.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Holds the last POI lookup result and stays null until the first one is delivered.
     */
    OnGetPoiByIdEvent getPoiByIdEvent;
    OnGetConversationEvent getConversationEvent;
    OnRemoveConversationEvent removeConversationEvent;
    OnLeaveConversationEvent leaveConversationEvent;
    OnCreateMessageEvent createMessageEvent;
    OnGetMessagesEvent getMessagesEvent;
    OnCreateConversationEvent createConversationEvent;
    OnGetRecentMessageForEachConversationEvent getRecentMessageForEachConversationEvent;
    OnGetProfileEvent getProfileEvent;
    OnBlockUserEvent blockUserEvent;
    OnUnblockUserEvent unblockUserEvent;
    /**
     * Set by onUploadImageEventResult, whose name differs from the event type; EventBus matches
     * handlers by parameter type, not by method name.
     */
    UploadToCloudinaryEvent uploadImageEventResultEvent;

    /**
     * Handlers receive events only while this activity is registered on the bus. None of them is
     * sticky, so events posted before registration are not replayed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(OnGetConversationEvent event) {
        getConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveConversationEvent(OnRemoveConversationEvent event) {
        removeConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveConversationEvent(OnLeaveConversationEvent event) {
        leaveConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateMessageEvent(OnCreateMessageEvent event) {
        createMessageEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessagesEvent(OnGetMessagesEvent event) {
        getMessagesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateConversationEvent(OnCreateConversationEvent event) {
        createConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecentMessageForEachConversationEvent(OnGetRecentMessageForEachConversationEvent event) {
        getRecentMessageForEachConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(OnGetProfileEvent event) {
        getProfileEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUserEvent(OnBlockUserEvent event) {
        blockUserEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnblockUserEvent(OnUnblockUserEvent event) {
        unblockUserEvent = event;
    }

    /**
     * Every UploadToCloudinaryEvent posted while registered lands here, whichever screen started
     * the upload, because matching is by type alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEventResult(UploadToCloudinaryEvent event) {
        uploadImageEventResultEvent = event;
    }
}
