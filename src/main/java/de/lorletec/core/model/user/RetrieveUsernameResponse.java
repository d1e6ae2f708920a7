package de.lorletec.core.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a forgotten user name: the name, which the backend also mails.
 */
public class RetrieveUsernameResponse {

    /**
     * Null when the answer has no "username" key.
     */
    @SerializedName("username")
    public String username;
}
