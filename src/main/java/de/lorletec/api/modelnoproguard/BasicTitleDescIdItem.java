/*
 * Gson model with id, title and description strings; its Parcelable wrapper writes and reads these
 * three in that order.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class BasicTitleDescIdItem {

    @SerializedName("_id")
    public String _id;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;
}
