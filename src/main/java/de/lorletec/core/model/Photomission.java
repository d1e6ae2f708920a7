package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A photo challenge; open marks the one currently running.
 */
public class Photomission {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * transient: Gson neither reads nor writes it, so open is false after parsing until setOpen is
     * called.
     */
    public transient boolean open;

    public String getId() {
        return id;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
