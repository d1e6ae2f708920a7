/*
 * Plain Gson data holder for a postal address and phone number; every field is a String and stays
 * null when its JSON key is absent.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("address")
    public String address;

    @SerializedName("zip")
    public String zip;

    @SerializedName("city")
    public String city;

    @SerializedName("phone")
    public String phone;

    @SerializedName("country")
    public String country;

}
