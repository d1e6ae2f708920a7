/*
 * Checks that CameraUser takes its tag, stream id and enabled flags from the remote WebRtcUser and
 * the SdpSignal, and that it passes frames on through a ProxyVideoSink until released. Also checks
 * that IceCandidateCompat copies an added or removed WebRTC candidate and shows its fields in
 * toString.
 */
package de.obnotro.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.obnotro.apprtc.ProxyVideoSink;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.webrtc.IceCandidate;
import org.webrtc.VideoFrame;

public class SignalModelTest {

    @Test
    public void cameraUserFromSignalForwardsFrames() {
        WebRtcUser remote = new WebRtcUser();
        remote.id = "u1";
        remote.name = "Anna";
        remote.streamId = "s1";
        // Going by the assertions below, the fourth argument becomes videoEnabled (true) and the
        // fifth audioEnabled (false).
        SdpSignal signal = new SdpSignal("u1", SdpType.OFFER, "v=0", true, false);
        ProxyVideoSink sink = new ProxyVideoSink();

        CameraUser user = new CameraUser(remote, signal, sink);
        assertEquals("u1", user.tag);
        assertEquals("s1", user.streamId);
        assertTrue(user.videoEnabled);
        assertFalse(user.audioEnabled);
        // decorateLabel gives only the name until showName is set. After that it gives the prefix,
        // a space and the name.
        assertEquals("Anna", user.decorateLabel("Cam"));
        user.showName = true;
        assertEquals("Cam Anna", user.decorateLabel("Cam"));

        List<VideoFrame> frames = new ArrayList<>();
        user.videoSink.setTarget(frames::add);
        // A null frame is enough here, since the target only adds what it receives to the list.
        user.videoSink.onFrame(null);
        assertEquals(1, frames.size());
        // After release the user's sink field is null. Frames sent to the original sink no longer
        // reach the list, so the count stays at 1.
        user.release();
        assertNull(user.videoSink);
        sink.onFrame(null);
        assertEquals(1, frames.size());

        // With no signal, audio and video are both enabled, and the given sink is kept as the same
        // instance.
        CameraUser noSignal = new CameraUser(remote, null, sink);
        assertTrue(noSignal.audioEnabled && noSignal.videoEnabled);
        assertSame(sink, noSignal.videoSink);
    }

    @Test
    public void iceCandidateCompatFromWebRtcCandidates() {
        // The first argument is the added candidate and the second the removed one; whichever is
        // not given stays null.
        IceCandidateCompat added = new IceCandidateCompat(new IceCandidate("audio", 0, "candidate:1"), null);
        assertEquals("candidate:1", added.candidate.sdp);
        assertEquals("audio", added.candidate.sdpMid);
        assertNull(added.removeCandidate);

        IceCandidateCompat removed = new IceCandidateCompat(null, new IceCandidate("video", 1, "candidate:2"));
        removed.setTo("peer");
        assertEquals(1, removed.removeCandidate.sdpMLineIndex);
        assertTrue(removed.toString().contains("to='peer'"));
        assertTrue(removed.toString().contains("candidate='candidate:2'"));
        // When both candidates are null, toString ends with "candidate==null".
        assertTrue(new IceCandidateCompat(null, null).toString().endsWith("candidate==null"));
    }
}
