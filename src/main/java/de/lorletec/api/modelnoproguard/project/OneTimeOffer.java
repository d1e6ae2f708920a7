/*
 * Gson holder for a one-time offer with an id, link, start and end dates, a repeat interval,
 * media, display locations and a list of poi ids.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.ad.DisplayLocationsTypes;
import de.lorletec.api.modelnoproguard.media.MediaContainerOffer;

import java.util.ArrayList;
import java.util.Date;

public class OneTimeOffer {

    @SerializedName("id")
    public String id;

    @SerializedName("url")
    public String url;

    @SerializedName("start_date")
    public Date startDate;

    @SerializedName("end_date")
    public Date endDate;

    /**
     * Boxed Integer, so an absent interval_days stays null rather than 0.
     */
    @SerializedName("interval_days")
    public Integer intervalDays;

    @SerializedName("media")
    public MediaContainerOffer media;

    /**
     * Read as an ArrayList, so order and duplicates from the JSON are kept.
     */
    @SerializedName("display_locations")
    public ArrayList<DisplayLocationsTypes> displayLocations;

    @SerializedName("poi_list")
    public ArrayList<String> poiList;

}
