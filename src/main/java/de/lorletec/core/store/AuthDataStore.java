/*
 * Wraps Prefs with fixed keys for the sign-in credentials, the default bank account and the
 * Sportrick token. The three credential keys are written and removed together through one editor,
 * so they change in a single apply. The bank account is stored as JSON through the shared Gson
 * instance and parsed again on every read.
 */
package de.lorletec.core.store;

import de.lorletec.api.ApiFactory;
import de.lorletec.api.modelnoproguard.profile.BankAccount;
import de.lorletec.core.model.auth.UserLoginData;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in user's credentials, default bank account and Sportrick token, kept in the
 * preferences.
 */
@Singleton
public class AuthDataStore {

    private final Prefs prefs;

    @Inject
    public AuthDataStore(Prefs prefs) {
        this.prefs = prefs;
    }

    public String getUsername() {
        return prefs.getString("AUTH_USERNAME");
    }

    public String getPassword() {
        return prefs.getString("AUTH_PASSWORD");
    }

    public String getFacebookAccessToken() {
        return prefs.getString("AUTH_FB_TOKEN");
    }

    public void store(UserLoginData data) {
        // A null value from data reaches putString, and SharedPreferences treats putString with
        // null as removing the key, so that getter then returns null.
        prefs.edit().putString("AUTH_USERNAME", data.getUsername()).putString("AUTH_PASSWORD", data.getPassword())
                .putString("AUTH_FB_TOKEN", data.getFacebookAccessToken()).apply();
    }

    public void clearAuthData() {
        prefs.edit().remove("AUTH_USERNAME").remove("AUTH_PASSWORD").remove("AUTH_FB_TOKEN").apply();
    }

    public BankAccount getBankAccount() {
        // When no account is stored, getString returns null and Gson's fromJson returns null for
        // null input, so the result is null rather than an empty account.
        return ApiFactory.GSON.fromJson(prefs.getString("BANK_ACCOUNT"), BankAccount.class);
    }

    public void setBankAccount(BankAccount account) {
        // Written through its own apply, separate from the credential editor, so clearing the
        // credentials leaves the bank account in place.
        prefs.putString("BANK_ACCOUNT", ApiFactory.GSON.toJson(account));
    }

    public void clearBankAccount() {
        prefs.remove("BANK_ACCOUNT");
    }

    public String getSportrickToken() {
        return prefs.getString("SPORTRICK_TOKEN");
    }

    public void setSportrickToken(String token) {
        prefs.putString("SPORTRICK_TOKEN", token);
    }
}
