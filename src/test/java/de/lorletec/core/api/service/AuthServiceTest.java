/*
 * Exercises AuthService against the backend provided by BackendTest, checking the values it
 * returns and the side effects it leaves in Prefs, AuthDataStore, the API interceptor and the
 * pusher client. Each test registers its own user through the service before logging in or
 * changing data. Error paths are checked by catching ApiException and reading its error code.
 * backend.on replaces a single route to force an empty or failing reply.
 */
package de.lorletec.core.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorletec.BackendTest;
import de.lorletec.api.ApiException;
import de.lorletec.api.ApiFactory;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.auth.FacebookData;
import de.lorletec.core.model.auth.UserLoginData;
import de.lorletec.core.model.auth.UserRegistrationData;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import org.junit.Before;
import org.junit.Test;

import stubbackend.StubBackend.Reply;

public class AuthServiceTest extends BackendTest {

    /**
     * Project id that a login is expected to store. It is also the country project kept when no
     * Country row matches a profile's country, as profileAndCountryUpdates shows.
     */
    private static final String PROJECT = "prj::01f61104-4bde-431a-9c59-3a7e592cef22";

    private AuthService auth;
    private Prefs prefs;

    /**
     * Runs before every test to fetch the service from the app component and a new Prefs wrapper
     * over the same app. Values written by the service are read back through this wrapper, so they
     * share storage.
     */
    @Before
    public void setUp() {
        auth = app.getComponent().authService();
        prefs = new Prefs(app);
    }

    /**
     * Token currently held by the API interceptor singleton. The tests compare it with the
     * persisted copy to show that both were updated together.
     */
    private String token() {
        return ApiFactory.getInstance().getInterceptor().authToken;
    }

    @Test
    public void registerThenLoginStoresProfileTokenAndProject() {
        LoginResponse registered = auth.register(new UserRegistrationData("anna", "secret", "anna@example.org"));
        assertNotNull(registered.getProfileId());

        // After this successful login, every place the result is copied to is checked: profile id,
        // token in prefs and in the pusher client, project id, country project, stored username
        // and the language flag.
        assertTrue(auth.login(new UserLoginData("anna", "secret", null), true));
        assertEquals(registered.getProfileId(), prefs.getProfileId());
        assertEquals(token(), prefs.getString("AUTH_TOKEN"));
        assertEquals(token(), app.getComponent().pusherClient().getAuthToken());
        assertEquals(PROJECT, prefs.getString("PROJECT_ID"));
        assertEquals(PROJECT, prefs.getCountryProject());
        assertEquals("anna", new AuthDataStore(prefs).getUsername());
        assertTrue(prefs.getBoolean("IS_LANGUAGE_ALLOWED"));

        // A wrong password must surface as an ApiException with code 401 rather than a false
        // return, so fail() guards that the call throws.
        try {
            auth.login(new UserLoginData("anna", "wrong", null), true);
            fail();
        } catch (ApiException e) {
            assertEquals(401, e.error.code);
        }
    }

    @Test
    public void facebookRegistrationLoginAndLinking() {
        // after a project with Sportrick on, a user without a POI signs in with no sub-project and no token
        ProjectDataModel project = new ProjectDataModel();
        project.settings = new ProjectSettings();
        project.settings.enableSportrick = true;
        app.getComponent().settings().updateProject(project);
        // Stale values are seeded first, so the assertions can show that registration replaced the
        // access token and cleared the extra token rather than leaving them.
        prefs.putString("AUTH_TOKEN", "earlier");
        new AuthDataStore(prefs).setSportrickToken("old");
        auth.registerWithFacebook("fb-token", new FacebookData("fb@example.org"), true);
        assertEquals("fb-token", new AuthDataStore(prefs).getFacebookAccessToken());
        assertNull(new AuthDataStore(prefs).getSportrickToken());
        // with a POI in a sub-project, the token stored for that sub-project
        backend.store.find("profiles", prefs.getProfileId()).addProperty("poi", "poi::9");
        backend.store.insert("pois", JsonParser.parseString("{_id:'poi::9',sub_project:{id:'sub::1'}}").getAsJsonObject());
        backend.store.insert("sportrick", JsonParser.parseString("{project:'sub::1',token:'T1'}").getAsJsonObject());
        app.getComponent().settings().updateProject(project);
        assertEquals("fb@example.org", auth.loginWithFacebook("fb-token", true).getUser().email);
        assertEquals("T1", new AuthDataStore(prefs).getSportrickToken());
        // An unknown access token must throw with code 404 instead of returning null.
        try {
            auth.loginWithFacebook("unknown", true);
            fail();
        } catch (ApiException e) {
            assertEquals(404, e.error.code);
        }

        // Linking needs an existing username and password. Afterwards the social login with the
        // linked access token resolves to that account's username.
        auth.register(new UserRegistrationData("ben", "pw", "ben@example.org"));
        assertEquals("Your accounts were linked.", auth.linkAccounts("fb-ben", "ben", "pw", false));
        assertEquals("ben", auth.loginWithFacebook("fb-ben", false).getUser().username);
        // With the route answering an empty envelope, loginWithFacebook must return null rather
        // than throw.
        backend.on("POST", "auth/facebook", r -> Reply.envelope(null));
        assertNull(auth.loginWithFacebook("fb-ben", true));
    }

    @Test
    public void passwordsUserNameRefreshAndLogout() {
        // changePassword must also update the password held in AuthDataStore, and the new password
        // must then work for login.
        auth.register(new UserRegistrationData("carl", "old", "carl@example.org"));
        assertEquals("Your password was changed", auth.changePassword("new"));
        assertEquals("new", new AuthDataStore(prefs).getPassword());
        assertTrue(auth.login(new UserLoginData("carl", "new", null), false));

        // For an unknown address retrieveUsername returns null. resetPassword instead returns a
        // generic message, and names the address only when it belongs to a user.
        assertEquals("We sent your user name to your e-mail address.", auth.retrieveUsername("carl@example.org"));
        assertNull(auth.retrieveUsername("nobody@example.org"));
        assertEquals("A link to reset your password was sent to carl@example.org", auth.resetPassword("carl@example.org"));
        assertEquals("We sent you an e-mail to reset your password.", auth.resetPassword("nobody@example.org"));
        assertNull(new AuthDataStore(prefs).getUsername());

        // refreshToken must replace the interceptor token and persist the new value. logout then
        // sets the interceptor token to null.
        String before = token();
        auth.refreshToken();
        assertFalse(before.equals(token()));
        assertEquals(token(), prefs.getString("AUTH_TOKEN"));

        auth.logout();
        assertNull(token());
    }

    @Test
    public void profileAndCountryUpdates() {
        auth.register(new UserRegistrationData("dora", "pw", "dora@example.org"));
        // Category keys are seeded so the first profile update can be shown to remove them, while
        // the profile's language lands in the profile settings.
        prefs.edit().putString("CATEGORIES_NEWS", "1").putString("CATEGORIES_COURSES", "1").apply();
        Profile p = ApiFactory.GSON.fromJson("{_id:'pro::x',language:'fr',settings:{studio:{_id:'poi::1'}}}", Profile.class);
        auth.updateProfile(p, true, true);
        assertFalse(prefs.contains("CATEGORIES_NEWS"));
        assertFalse(prefs.contains("CATEGORIES_COURSES"));
        assertEquals("fr", app.getComponent().settings().getProfileSettings().language);

        // the same profile again changes nothing; a new country re-registers the device for its project
        prefs.putString("CATEGORIES_NEWS", "1");
        // Country AT has no Country row, so the default project stays and the seeded category key
        // is left alone.
        p.country = "AT";
        auth.updateProfile(p, true, true);
        assertTrue(prefs.contains("CATEGORIES_NEWS"));
        assertEquals(PROJECT, prefs.getCountryProject());
        // Saving a Country row maps DE to its own project. Updating to DE must switch the country
        // project in prefs and in the interceptor, and register the device once.
        Country de = new Country();
        de.code = "DE";
        de.country_project = "prj::de";
        de.async().save();
        p.country = "DE";
        auth.updateProfile(p, true, true);
        assertEquals("prj::de", prefs.getCountryProject());
        assertEquals("prj::de", ApiFactory.getInstance().getInterceptor().project);
        // The last device in the store is taken as the one this update created, so its owner must
        // be the parsed profile's id and its register collection must hold exactly one entry.
        JsonObject device = backend.store.list("devices").get(backend.store.list("devices").size() - 1);
        assertEquals("pro::x", device.get("owner").getAsString());
        assertEquals(1, backend.store.list("sns/" + device.get("_id").getAsString() + "/register").size());

        // An unknown country code falls back to the default project.
        auth.updateCountry("XX");
        assertEquals(PROJECT, prefs.getCountryProject());
    }

    @Test
    public void doorQrAndPrivateData() {
        // loadDoorQr returns true when it changes the stored QR. The first call writes a non-empty
        // user_qr.jpg, and a repeat returns false unless forced with true. A profile without a QR
        // removes USER_QR once and then returns false.
        Profile p = ApiFactory.GSON.fromJson("{private_qr_code:{cloudinary_name:'qr',cloudinary_id:'logo'}}", Profile.class);
        assertTrue(auth.loadDoorQr(p, false));
        assertTrue(FileUtils.getFile(app, "user_qr.jpg").length() > 0);
        assertFalse(auth.loadDoorQr(p, false));
        assertTrue(auth.loadDoorQr(p, true));
        assertTrue(auth.loadDoorQr(new Profile(), false));
        assertFalse(prefs.contains("USER_QR"));
        assertFalse(auth.loadDoorQr(new Profile(), false));

        AuthDataStore store = new AuthDataStore(prefs);
        // Bank account choice: a single account is used as it is, the one with is_default wins
        // over an earlier one, and an empty list leaves no account stored.
        backend.store.insert("private-info", JsonParser.parseString("{_id:'p1',bank_accounts:[{iban:'A'}]}").getAsJsonObject());
        backend.store.insert("private-info", JsonParser.parseString("{_id:'p2',bank_accounts:[{iban:'A'},{iban:'B',is_default:true}]}").getAsJsonObject());
        backend.store.insert("private-info", JsonParser.parseString("{_id:'p3',bank_accounts:[]}").getAsJsonObject());
        auth.loadPrivateData("p1");
        assertEquals("A", store.getBankAccount().iban);
        auth.loadPrivateData("p2");
        assertEquals("B", store.getBankAccount().iban);
        auth.loadPrivateData("p3");
        assertNull(store.getBankAccount());
    }
}
