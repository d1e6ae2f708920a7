package de.lorletec.core.model.vacation;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A trip a profile plans and invites others to.
 */
public class Vacation {

    @SerializedName("_id")
    public String id;

    @SerializedName("owner")
    public String owner;

    @SerializedName("title")
    public String title;

    /**
     * Either date may be null when the answer lacks it; no order of start and end is checked here.
     */
    @SerializedName("start")
    public Date start;

    @SerializedName("end")
    public Date end;
}
