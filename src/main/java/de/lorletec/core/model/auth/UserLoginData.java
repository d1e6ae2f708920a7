package de.lorletec.core.model.auth;

/**
 * What a user signs in with: user name and password, or a Facebook access token.
 */
public class UserLoginData {

    private final String username;
    private final String password;
    private final String facebookAccessToken;

    /**
     * All three values are stored as given, with no null check.
     */
    public UserLoginData(String username, String password, String facebookAccessToken) {
        this.username = username;
        this.password = password;
        this.facebookAccessToken = facebookAccessToken;
    }

    /**
     * Facebook sign-in: username and password stay null.
     */
    public UserLoginData(String facebookAccessToken) {
        this(null, null, facebookAccessToken);
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }
}
