/*
 * A signaling message that carries an ICE candidate to add, or one to withdraw, in a JSON shape
 * set by Gson field names. The constructor copies each non-null WebRTC IceCandidate into a flat
 * inner object with the candidate line, media id and m-line index. toString prints whichever entry
 * is set.
 */
package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

import org.webrtc.IceCandidate;

public class IceCandidateCompat extends Signal {

    @SerializedName("candidate")
    public IceCandidateCompatInner candidate;

    /**
     * Serialized under the hyphenated key remove-candidate. Each field stays null when its
     * constructor argument is null, so both, one or neither may be set.
     */
    @SerializedName("remove-candidate")
    public IceCandidateCompatInner removeCandidate;

    public IceCandidateCompat(IceCandidate candidate, IceCandidate removeCandidate) {
        if(candidate != null) {
            this.candidate = new IceCandidateCompatInner(candidate);
        }
        if(removeCandidate != null) {
            this.removeCandidate = new IceCandidateCompatInner(removeCandidate);
        }
    }

    @Override
    public String toString() {
        // If both entries are set, the added candidate is shown.
        IceCandidateCompatInner shown = candidate != null ? candidate : removeCandidate;
        if(shown != null) {
            return "from='" + from + "'" +
                    "to='" + to + "'" +
                    ", candidate='" + shown.sdp + "'" +
                    ", sdpMid='" + shown.sdpMid + "'" +
                    ", sdpMLineIndex=" + shown.sdpMLineIndex;
        } else {
            return "from='" + from + "'" +
                    "to='" + to + "'" +
                    "candidate==null";
        }
    }

    public static class IceCandidateCompatInner {
        @SerializedName("candidate")
        public String sdp;
        @SerializedName("sdpMid")
        public String sdpMid;
        /**
         * Being a primitive, this field cannot be null, unlike the two string fields.
         */
        @SerializedName("sdpMLineIndex")
        public int sdpMLineIndex;

        public IceCandidateCompatInner(IceCandidate candidate) {
            // A null candidate would throw here, so the outer constructor checks for null before
            // calling.
            this.sdp = candidate.sdp;
            this.sdpMid = candidate.sdpMid;
            this.sdpMLineIndex = candidate.sdpMLineIndex;
        }

        @Override
        public String toString() {
            return "candidate='" + sdp + "'" +
                    ", sdpMid='" + sdpMid + "'" +
                    ", sdpMLineIndex=" + sdpMLineIndex;
        }
    }
}
