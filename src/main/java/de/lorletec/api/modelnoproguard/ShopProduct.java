/*
 * Shop item model deserialized by Gson, whose displayed price and image URL are adjusted locally.
 * applyCountryPrice fills imageUrl through buildImageUrl. It then overwrites price and currency
 * when a matching country entry exists, so the object is changed in place.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;

import java.util.List;

public class ShopProduct {

    @SerializedName("name")
    public String name;

    @SerializedName("prices")
    public List<ShopPrice> prices;

    @SerializedName("price")
    public float price;

    @SerializedName("currency")
    public String currency;

    @SerializedName("media")
    public MediaContainerSimple media;

    // computed locally, transient so it is not serialized
    public transient String imageUrl;

    /**
     * imageUrl is set on every call, even when the country is empty or there are no prices, and in
     * those two cases the deserialized price is kept.
     */
    public void applyCountryPrice(ImageSize imageSize, String currentCountryLang) {
        imageUrl = buildImageUrl(imageSize);

        if (Empty.isEmpty(currentCountryLang)) {
            return;
        }
        if (Empty.isEmptyList(prices)) {
            return;
        }

        // The first entry whose countryCode equals the argument exactly (case-sensitive) wins, and
        // no match leaves price and currency unchanged.
        for (ShopPrice countryPrice : prices) {
            if (currentCountryLang.equals(countryPrice.countryCode)) {
                price = countryPrice.price;
                currency = countryPrice.currency;
                break;
            }
        }

    }

    /**
     * Returns null when there is no media, no header or thumb media, or it has no cloudinary id.
     */
    public String buildImageUrl(ImageSize imageSize) {
        MediaSimple image = media == null ? null : media.getHeaderOrThumbMedia();

        if (image == null) {
            return null;
        }

        if (Empty.isEmpty(image.cloudinary_id)) {
            return null;
        }


        // A null size passes 0 for both target dimensions; otherwise the size's width and height
        // are used.
        if (imageSize == null) {
            return MediaUtils.getCloudinaryUrl(image.cloudinary_name, image.cloudinary_id, image.width, image.height, 0, 0, "");
        } else {
            return MediaUtils.getCloudinaryUrl(image.cloudinary_name, image.cloudinary_id, image.width, image.height, imageSize.width, imageSize.height, "");
        }
    }
}
