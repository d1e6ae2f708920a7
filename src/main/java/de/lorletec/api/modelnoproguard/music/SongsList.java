/*
 * Gson wrapper that reads the JSON key music into a list of Song objects.
 */
package de.lorletec.api.modelnoproguard.music;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SongsList {

    @SerializedName("music")
    public ArrayList<Song> music;
}
