package de.lorletec.api.modelnoproguard.music;

import com.google.gson.annotations.SerializedName;

/**
 * Song of a playlist; index is its position in the loaded list.
 */
public class Song {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("artist")
    public String artist;

    @SerializedName("url")
    public String url;

    /**
     * transient, so Gson neither reads nor writes it. It stays 0 unless set after loading.
     */
    public transient int index;
}
