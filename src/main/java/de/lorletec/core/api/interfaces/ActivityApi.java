package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.media.upload.MediaUploadContainer;

public interface ActivityApi {

    /** A post: its text and attached media. */
    class ActivityPostBody {
        @SerializedName("body")
        public String body;

        @SerializedName("media")
        public MediaUploadContainer media;
    }
}
