package de.lorletec.core.model.sportrick;

import com.google.gson.annotations.SerializedName;

/**
 * Token for the Sportrick services of a sub-project.
 */
public class SportrickLoginResponse {

    /**
     * Gson fills this from the "token" key of the answer; it stays null when the key is missing.
     */
    @SerializedName("token")
    public String token;
}
