/*
 * Captures result events for the conversation list: activity lookup, mute, leave, single
 * conversation and conversation list. Each handler overwrites its field with the newest event, so
 * readers see only the last result of each kind, and null before any arrives.
 */
package de.lorletec.ui.messages;

import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationsEvent;
import de.lorletec.core.jobs.conversation.event.OnLeaveConversationEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversations fragment: keeps the events it receives for its views.
 */
public class ConversationsFragment extends BaseBusFragment {

    OnGetActivityByIdEvent getActivityByIdEvent;
    /**
     * A nested event type of MuteConversationJob; the bus delivers it here by that class.
     */
    MuteConversationJob.OnMuteConversationEvent muteConversationEvent;
    OnLeaveConversationEvent leaveConversationEvent;
    OnGetConversationEvent getConversationEvent;
    OnGetConversationsEvent getConversationsEvent;

    /**
     * No thread mode is given, so this runs on the thread that posted the event, which need not be
     * the main thread where the other four handlers run.
     */
    @Subscribe
    public void onGetActivityByIdEvent(OnGetActivityByIdEvent event) {
        getActivityByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteConversationEvent(MuteConversationJob.OnMuteConversationEvent event) {
        muteConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveConversationEvent(OnLeaveConversationEvent event) {
        leaveConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(OnGetConversationEvent event) {
        getConversationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationsEvent(OnGetConversationsEvent event) {
        getConversationsEvent = event;
    }
}
