package de.lorletec.core.model.auth;

/**
 * A new user's sign-in data and e-mail address.
 */
public class UserRegistrationData extends UserLoginData {

    private final String email;

    public UserRegistrationData(String username, String password, String email) {
        // A registration never carries a Facebook token; null is passed for it.
        super(username, password, null);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
