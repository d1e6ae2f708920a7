package de.lorletec.core.model.auth;

/**
 * What the Facebook sign-in tells about the user.
 */
public class FacebookData {

    /**
     * Final and set once in the constructor; a null e-mail is stored as given.
     */
    private final String email;

    public FacebookData(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
