package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A user's request for an export of their data.
 */
public class DataExportRequest {

    @SerializedName("_id")
    public String id;

    /**
     * The status is kept as the plain string the backend sends; no set of values is checked here.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("created")
    public Date created;
}
