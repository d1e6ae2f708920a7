/*
 * Holds the video state of one participant, local or remote: a display label, a stream id, audio
 * and video flags, a renderer, and a ProxyVideoSink. The local constructor creates its own sink.
 * The remote constructor takes a sink passed in and reads its flags from the offer signal. release
 * detaches the sink and drops it.
 */
package de.obnotro.model;

import de.obnotro.apprtc.ProxyVideoSink;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

public class CameraUser {
    public boolean local;
    public String tag;
    public String label;
    public ProxyVideoSink videoSink;
    public String streamId;
    public boolean videoEnabled;
    public boolean audioEnabled;
    public SurfaceViewRenderer renderer;
    public boolean showName;

    public CameraUser(boolean isLocal, String label, String streamId) {
        this.local = isLocal;
        // Every local user gets this same fixed tag, while remote users are tagged with their user
        // id.
        this.tag = "isMe";
        this.label = label;
        this.videoSink = new ProxyVideoSink();
        this.streamId = streamId;
        this.audioEnabled = true;
        this.videoEnabled = true;
    }

    public CameraUser(WebRtcUser remoteUser, SdpSignal signal, VideoSink videoSink) {
        this.tag = remoteUser.id;
        this.streamId = remoteUser.streamId;
        this.label = remoteUser.name;
        // The cast throws ClassCastException unless the caller passes a ProxyVideoSink.
        this.videoSink = (ProxyVideoSink)videoSink;
        if(signal != null) {
            // A flag that is null in the signal counts as disabled; only a missing signal turns
            // both on.
            this.audioEnabled = Boolean.TRUE.equals(signal.audio);
            this.videoEnabled = Boolean.TRUE.equals(signal.video);
        } else {
            this.audioEnabled = true;
            this.videoEnabled = true;
        }
    }

    public String decorateLabel(String suffix) {
        // With showName set, suffix "1" and label "cam" give "1 cam"; otherwise only the label is
        // returned.
        return showName ? suffix + " " + label : label;
    }

    public void release() {
        // Clears the sink's target before dropping the reference; the null check makes a second
        // call do nothing.
        if(videoSink != null) {
            videoSink.setTarget(null);
            videoSink = null;
        }
    }
}
