/*
 * A signal carrying a session description together with the sender's video and audio flags. The
 * constructor records the name as the sender and wraps the type and text in an Sdp. The recipient
 * is left for setTo.
 */
package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

public class SdpSignal extends Signal {

    @SerializedName("video")
    public Boolean video;
    @SerializedName("audio")
    public Boolean audio;
    @SerializedName("sdp")
    public Sdp sdp;

    public SdpSignal(String name, SdpType type, String sdp, boolean video, boolean audio) {
        this.from = name;
        this.video = video;
        this.audio = audio;
        this.sdp = new Sdp(type, sdp);
    }
}
