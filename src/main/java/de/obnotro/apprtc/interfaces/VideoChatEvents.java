/*
 * Callbacks for signaling and chat events: users joining or leaving, changes to status and name,
 * and incoming ICE candidates, offers and answers with their sender and SDP signal. Call end,
 * disconnection, and chat messages received or sent are also reported here.
 */
package de.obnotro.apprtc.interfaces;

import de.obnotro.model.ChatMessage;
import de.obnotro.model.IceCandidateCompat;
import de.obnotro.model.SdpSignal;
import de.obnotro.model.Status;
import de.obnotro.model.WebRtcUser;

public interface VideoChatEvents {
    void onUserJoined(WebRtcUser user);
    void onStatusChanged(Status status);
    void onIceCandidateReceived(String peerId, IceCandidateCompat candidate);
    void onAnswerReceived(WebRtcUser user, SdpSignal sdp);
    void onCallOfferReceived(WebRtcUser user, SdpSignal sdp);
    void onCallEnded();
    void onDisconnected();
    void onPeerLeft(String peerId);
    void onChatMessageReceived(ChatMessage message);
    void onChatMessageSent(ChatMessage message);
    void onPeerUpdated(String peerId, String name);
}
