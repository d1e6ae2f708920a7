/*
 * Callbacks that report connection events for one peer, each keyed by a peer id string: a local
 * session description, ICE state changes, candidates gathered or withdrawn, the peer closing, and
 * an incoming offer with its sender and signal.
 */
package de.obnotro.apprtc;

import de.obnotro.model.SdpSignal;
import de.obnotro.model.WebRtcUser;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface PeerConnectionEvents {
    void onLocalDescription(String peerId, final SessionDescription sdp, boolean connected);

    void onIceConnectionChanged(String peerId, boolean connected, String message);

    void onIceCandidate(String peerId, final IceCandidate candidate);

    void onIceCandidatesRemoved(String peerId, final IceCandidate[] candidates);

    void onPeerClosed(String peerId);

    void onOfferReceived(String peerId, WebRtcUser user, SdpSignal signal);
}
