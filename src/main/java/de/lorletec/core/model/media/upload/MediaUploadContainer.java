package de.lorletec.core.model.media.upload;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.media.MediaUploadTypeEnum;

/**
 * An uploaded image as it is attached to what is sent to the backend.
 */
public class MediaUploadContainer {

    @SerializedName("photo")
    public Media photo;

    @SerializedName("type")
    public MediaTypeEnum type;

    @SerializedName("mime")
    public String mime;

    @SerializedName("url")
    public String url;

    @SerializedName("upload_type")
    public MediaUploadTypeEnum uploadType;

    /**
     * Private, so outside code goes through createPhoto or the event constructor.
     */
    private MediaUploadContainer() {
    }

    public MediaUploadContainer(UploadToCloudinaryEvent event) {
        // Only the photo comes from the event; type, mime, url and uploadType stay null.
        this.photo = event.result;
    }

    /**
     * The stored image of that cloud id and name, with its title and description, uploaded for
     * the given purpose.
     */
    public static MediaUploadContainer createPhoto(String cloudinaryId, String cloudinaryName, MediaTypeEnum type, String mime,
                                                   String title, String desc, String url, MediaUploadTypeEnum uploadType) {
        MediaUploadContainer c = new MediaUploadContainer();
        c.photo = new Media();
        // The medium's width and height are left unset here.
        c.photo.cloudinary_id = cloudinaryId;
        c.photo.cloudinary_name = cloudinaryName;
        c.photo.title = title;
        c.photo.desc = desc;
        c.type = type;
        c.mime = mime;
        c.url = url;
        c.uploadType = uploadType;
        return c;
    }
}
