/*
 * Gson holder for one service entry with an id, a title, description text from desc and a
 * MediaSimple media reference.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;

public class ProjectServices {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("media")
    public MediaSimple media;

}
