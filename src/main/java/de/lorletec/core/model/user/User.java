package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * A user account; the profile is what others see of it.
 */
public class User {

    @SerializedName("_id")
    public String id;

    @SerializedName("username")
    public String username;

    @SerializedName("email")
    public String email;

    /**
     * Primitive, so an answer without the key reads as false and the account counts as
     * unconfirmed.
     */
    @SerializedName("confirmed")
    public boolean confirmed;

    public String getId() {
        return id;
    }

    public boolean isConfirmed() {
        return confirmed;
    }
}
