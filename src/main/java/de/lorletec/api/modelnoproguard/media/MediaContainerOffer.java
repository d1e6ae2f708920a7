/*
 * Gson model that wraps the single photo of an offer under the JSON key photo.
 */
package de.lorletec.api.modelnoproguard.media;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;

/**
 * Image of a one-time offer.
 */
public class MediaContainerOffer {

    @SerializedName("photo")
    public MediaSimple photo;
}
