/*
 * Gson model of one country's price, matched by countryCode in ShopProduct.applyCountryPrice.
 */
package de.lorletec.api.modelnoproguard;

import com.google.gson.annotations.SerializedName;

public class ShopPrice {
    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("currency")
    public String currency;

    @SerializedName("price")
    public float price;
}
