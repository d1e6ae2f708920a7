/*
 * Base for signaling messages, holding sender and recipient ids. setTo returns this, so it can be
 * chained after construction.
 */
package de.obnotro.model;

import com.google.gson.annotations.SerializedName;

public class Signal {
    @SerializedName("from")
    public String from;
    @SerializedName("to")
    public String to;

    public Signal setTo(String to) {
        this.to = to;
        return this;
    }
}
