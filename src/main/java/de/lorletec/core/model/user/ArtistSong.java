package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * A song an artist's profile shows.
 */
public class ArtistSong {

    /**
     * Gson fills these from the keys named; a key the answer lacks leaves its field null.
     */
    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
}
