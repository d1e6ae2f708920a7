/*
 * Gson model pairing a coupon's _id with its coupon code string.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class Coupon {

    @SerializedName("_id")
    public String id;

    @SerializedName("coupon_code")
    public String couponCode;
}
