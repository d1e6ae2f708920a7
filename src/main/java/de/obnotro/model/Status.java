/*
 * A signal announcing a sender's video and audio state. The flags are boxed, so either may be
 * null.
 */
package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

public class Status extends Signal {
    @SerializedName("video")
    public Boolean video;
    @SerializedName("audio")
    public Boolean audio;

    public Status(String name, Boolean video, Boolean audio) {
        this.from = name;
        this.video = video;
        this.audio = audio;
    }
}
