/*
 * Holds one banner as Gson reads it: each public field is filled from the JSON key named in its
 * @SerializedName, with start and end parsed as Dates and the display locations as a list of
 * DisplayLocationsTypes.
 */
package de.lorletec.api.modelnoproguard.ad;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;

import java.util.Date;
import java.util.List;

public class BannerModel {

    @SerializedName("order_number")
    public int orderNumber;

    @SerializedName("start")
    public Date start;

    @SerializedName("end")
    public Date end;

    @SerializedName("display_locations")
    public List<DisplayLocationsTypes> displayLocations;

    @SerializedName("url")
    public String url;

    @SerializedName("media")
    public MediaSimple media;

    @SerializedName("imageUrl")
    public String imageUrl;

}
