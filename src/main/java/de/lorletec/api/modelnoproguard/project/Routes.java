/*
 * Gson holder for web route strings for events, news, poi news, event attendance and pois, some
 * read from hyphenated JSON keys.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class Routes {
    @SerializedName("event")
    public String event;
    @SerializedName("news")
    public String news;
    @SerializedName("poi-news")
    public String poiNews;
    @SerializedName("attend-event")
    public String attendEvent;
    @SerializedName("poi")
    public String poi;
}
