package de.lorletec.api.modelnoproguard.ad;

import com.google.gson.annotations.SerializedName;

/**
 * Screens on which a banner or an offer is shown.
 */
public enum DisplayLocationsTypes {
    /**
     * Gson matches these lower-case names, and it reads a name not listed here as null.
     */
    @SerializedName("home")
    HOME,
    @SerializedName("news")
    NEWS,
    @SerializedName("events")
    EVENTS,
    @SerializedName("gyms")
    GYMS,
    @SerializedName("community")
    COMMUNITY
}
