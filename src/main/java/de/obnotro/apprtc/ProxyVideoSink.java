package de.obnotro.apprtc;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Forwards frames to its target; frames arriving while no target is set are dropped.
 */
public class ProxyVideoSink implements VideoSink {
    private VideoSink target;

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (target != null) {
            target.onFrame(frame);
        }
    }

    /**
     * Shares onFrame's lock: once this returns, no frame goes to the old target.
     */
    public synchronized void setTarget(VideoSink target) {
        this.target = target;
    }
}
