/*
 * Gson exercise model with an id, title, description, media and a nested category reference.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

public class Exercise {

    @SerializedName("id")
    public String exerciseId;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String description;

    @SerializedName("references")
    public ReferencesSimple references;

    @SerializedName("media")
    public MediaContainerSimple media;

    /**
     * Walks references and then category, returning null when either is missing instead of
     * throwing.
     */
    public String getCategoryId() {
        if (references != null && references.category != null) {
            return references.category.refId;
        }

        return null;
    }
}
