/*
 * Holds a point of interest as Gson reads it, with its sub-project and sub-sub-project.
 * getLivestreamProject takes the livestream project from the more specific project first and falls
 * back to the broader one.
 */
package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.project.SubProject;

/**
 * A point of interest: a gym or studio, with the (sub-)projects it belongs to.
 */
public class Poi {

    @SerializedName("_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("city")
    public String city;

    @SerializedName("sub_project")
    public SubProject subProject;

    @SerializedName("sub_sub_project")
    public SubProject subSubProject;

    @SerializedName("sportrick_id")
    public String sportrick_id;

    @SerializedName("itunes_url")
    public String itunes_url;

    @SerializedName("google_play_url")
    public String google_play_url;

    /**
     * Lets PoiWithCat, which declares no constructor, call super() implicitly.
     */
    public Poi() {
    }

    public Poi(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public SubProject getSubProject() {
        return subProject;
    }

    /** The livestream project of the sub-sub-project, else of the sub-project. */
    public String getLivestreamProject() {
        // Example: a sub-sub-project whose livestream project is null, together with a sub-project
        // that has one, yields the sub-project's value. When both are missing, the result is null.
        if (subSubProject != null && subSubProject.livestreamProject != null) {
            return subSubProject.livestreamProject;
        }
        return subProject != null ? subProject.livestreamProject : null;
    }
}
