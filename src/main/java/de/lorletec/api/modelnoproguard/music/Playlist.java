/*
 * Gson model of one entry in the paged playlist list; the id is what getSongsList takes.
 */
package de.lorletec.api.modelnoproguard.music;

import com.google.gson.annotations.SerializedName;

/**
 * Music playlist.
 */
public class Playlist {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;
}
