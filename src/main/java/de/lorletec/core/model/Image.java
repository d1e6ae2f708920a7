package de.lorletec.core.model;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.MediaUtils;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * An image to show: the thumbnail URL of a photo (or video) and the challenge it belongs to.
 */
public class Image {

    public String id;
    public String url;
    public Photomission photomission;

    /** The challenge's photos as images with thumbnails at the size; entries without media are left out. */
    public static List<Image> fromPhotoChallengeList(List<UserActivity> photos, Photomission challenge, ImageSize size) {
        List<Image> images = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (photos == null) {
            return images;
        }
        for (UserActivity a : photos) {
            // Prefers the photo and falls back to the video's medium, so a video entry still gets
            // a thumbnail.
            Media m = a.media == null ? null : a.media.photo != null ? a.media.photo : a.media.video;
            if (m != null) {
                Image image = new Image();
                image.id = a.id;
                // size is read only for entries with media, so a null size fails only when one is
                // present.
                image.url = MediaUtils.getCloudinaryUrl(m.cloudinary_name, m.cloudinary_id, m.width, m.height, size.width, size.height, null);
                // Every image shares the same challenge object, not a copy.
                image.photomission = challenge;
                images.add(image);
            }
        }
        return images;
    }
}
