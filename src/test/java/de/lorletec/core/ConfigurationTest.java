/*
 * Tests Configuration, which holds the app's branding and feature settings in memory, keeps them
 * in the CustomApps database row and in preferences, and reports changes to a ConfigurationUpdate
 * listener. A proxy listener records each callback name in call order, so the tests can check
 * which changes were reported and in what sequence. The tests cover moving old preference keys
 * into the database at first start, applying project settings from the stub backend, downloading
 * logos through Glide, which answers on the main looper, and tinting views with the accent and
 * text colors.
 */
package de.lorletec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.lorletec.BackendTest;
import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.ApiFactory;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.common.views.ButtonTintDrawable;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.store.Prefs;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Real bitmaps: Glide decodes the logos and load() reads the saved files back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigurationTest extends BackendTest {

    /**
     * Callback names in the order the listener receives them; tests clear it between phases.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * A dynamic proxy records every interface method without a hand-written class; returning null
     * works because the recorded callbacks return nothing a caller reads as a primitive.
     */
    private final Configuration.ConfigurationUpdate listener = (Configuration.ConfigurationUpdate) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{Configuration.ConfigurationUpdate.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });

    /** An app whose preferences still hold the settings of an older version at first start. */
    public static class OldPrefsApp extends BaseLorleTecApp {
        @Override
        public void onCreate() {
            // commit() writes synchronously, and the keys are written before super.onCreate() so
            // the first-start migration finds them.
            getSharedPreferences("new_prefs", MODE_PRIVATE).edit().putInt("FLEX_COLOR_PRIMARY", 0xFF112233)
                    .putString("FLEX_C_B_T", "Shop").putString("FLEX_C_B_U", "https://shop.example/").putString("FLEX_LEGAL", "Legal").putBoolean("FLEX_HIDE_SHOP", true)
                    .putStringSet("POIS", Set.of("poi::9")).commit();
            super.onCreate();
        }
    }

    @After
    public void tearDownGlide() {
        // Glide is a process-wide singleton, so it is torn down after each test to keep one test's
        // loads and caches out of the next.
        Glide.tearDown();
    }

    /**
     * Parses the stored project JSON with the app's own Gson instance, so field mapping matches
     * what the API client would produce.
     */
    private ProjectSettingsLoadResult settings(JsonObject project) {
        ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
        result.project = ApiFactory.GSON.fromJson(project, ProjectDataModel.class);
        return result;
    }

    /** Idles the main looper, where Glide answers, until the logo load has finished. */
    private void awaitLogo() throws InterruptedException {
        // Up to 200 rounds of 50 ms, roughly ten seconds; the loop stops early once onLoadFinished
        // is recorded and never fails by itself, so a timeout shows up in the assertions that
        // follow.
        for (int i = 0; i < 200 && !calls.contains("onLoadFinished"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static Poi poi(String id) {
        Poi poi = new Poi();
        poi.id = id;
        return poi;
    }

    @Test
    @Config(application = OldPrefsApp.class)
    public void firstStartMovesOldPreferencesIntoTheDatabase() {
        CustomApps row = DB.getCustomApps();
        assertEquals(0xFF112233, row.primaryColor);
        assertEquals("Shop", row.buttonText);
        assertEquals("Legal", row.legalUrl);
        // The privacy URL had no old key, so it is stored as "" rather than null.
        assertEquals("", row.privacyUrl);
        assertTrue(row.hideShop);
        assertEquals(Set.of("poi::9"), row.pois);
        Prefs prefs = new Prefs(app);
        // The moved FLEX_ keys are removed from preferences, while POIS is copied into the row and
        // still kept.
        assertFalse(prefs.contains("FLEX_COLOR_PRIMARY") || prefs.contains("FLEX_C_B_T") || prefs.contains("FLEX_HIDE_SHOP"));
        assertTrue(prefs.contains("POIS"));
        Configuration configuration = app.getComponent().configuration();
        assertEquals(0xFF112233, configuration.primaryColor);
        assertEquals("Shop", configuration.customButtonTitle);
        // The button URL comes from the old "FLEX_C_B_U" key.
        assertEquals("https://shop.example/", configuration.customButtonUrl);
        assertFalse(configuration.isFeatureEnabled());
    }

    @Test
    public void applySettingsStoresWhatChangedAndDownloadsTheLogo() throws Exception {
        Configuration configuration = app.getComponent().configuration();
        Prefs prefs = new Prefs(app);
        ProjectSettingsLoadResult result = settings(backend.store.find("projects", "prj::1"));
        configuration.applySettings(prefs, result, app, listener);
        // Ten change callbacks in this fixed order when every setting differs from the defaults.
        assertEquals(Arrays.asList("onContentChanged", "onCustomButtonChanged", "onCustomButtonExtraChanged",
                "onFeatureFlagChanged", "onAppIdChanged", "onPoiIdsChanged", "onColorsChanged", "onTimelinesChanged",
                "onPolicyChanged", "onThemeChanged"), calls);
        assertEquals(Color.RED, configuration.primaryColor);
        assertEquals(Color.GREEN, configuration.accentColor);
        // The project sets no text color, so it stays 0.
        assertEquals(0, configuration.textColor);
        assertEquals("https://shop.example/", configuration.customButtonUrl);
        assertEquals("Shop", configuration.customButtonTitle);
        assertEquals("https://service.example/", configuration.customButtonExtra);
        assertEquals("Privacy text", configuration.getPrivacyText(app));
        assertFalse(configuration.isFeatureEnabled());
        assertTrue(configuration.hasPoiFilter());
        List<Poi> pois = new ArrayList<>(Arrays.asList(poi("poi::1"), poi("poi::3"), poi("poi::2")));
        // Of "poi::1", "poi::3" and "poi::2", only the two allowed ids remain, as
        // loaded.allowedPoiIds confirms below.
        assertEquals(2, configuration.filterPois(pois).size());
        assertTrue(configuration.isAllowedType("course"));
        // Types outside the allowed set, and a null type, are rejected.
        assertFalse(configuration.isAllowedType("massage") || configuration.isAllowedType(null));

        calls.clear();
        awaitLogo();
        // Two logos are fetched, each announced by onLoadStart, and the test waits for the single
        // onLoadFinished; both files are then written to the files directory.
        assertEquals(Arrays.asList("onLoadStart", "onLoadStart", "onLoadFinished"), calls);
        File files = app.getFilesDir();
        assertTrue(new File(files, "assets_login_logo.jpg").length() > 0 && new File(files, "assets_ic_main.jpg").length() > 0);

        calls.clear();
        configuration.applySettings(prefs, result, app, listener);
        // Applying the same settings again reports no changes, only the two logo loads.
        assertEquals(Arrays.asList("onLoadStart", "onLoadStart"), calls);

        CustomApps row = DB.getCustomApps();
        assertTrue(row.showSearch && row.showProfile && row.showFavorites && !row.showFilter && !row.showNotifications);
        assertEquals("My studio", row.searchHint);
        assertTrue(row.showHome && row.showNews && !row.showOffers && row.showLogo && row.showMap && row.showShop);
        assertTrue(row.hasSubSubProjects());
        assertEquals("Shop", row.buttonText);
        // A new Configuration built from the app and preferences reads the stored row, texts and
        // logo files back, including the decoded logos.
        Configuration loaded = new Configuration(app, prefs);
        assertEquals(Color.GREEN, loaded.accentColor);
        assertEquals("https://shop.example/", loaded.customButtonUrl);
        assertEquals("Imprint text", loaded.getImpressumText(app));
        assertEquals(Set.of("poi::1", "poi::2"), loaded.allowedPoiIds);
        assertEquals(Set.of("course"), loaded.allowedTypes);
        assertFalse(loaded.isFeatureEnabled());
        assertTrue(loaded.loginLogo != null && loaded.mainIcon != null);
    }

    @Test
    public void failedLogoDownloadLeavesNoLogo() throws Exception {
        JsonObject project = backend.store.find("projects", "prj::1");
        JsonObject settings = project.getAsJsonObject("application_settings");
        // Both logos point at an image id the stub backend cannot serve.
        settings.getAsJsonObject("intro_logo").addProperty("cloudinary_id", "missing");
        settings.getAsJsonObject("bottom_bar_logo").addProperty("cloudinary_id", "missing");
        Configuration configuration = app.getComponent().configuration();
        configuration.applySettings(new Prefs(app), settings(project), app, listener);
        calls.clear();
        awaitLogo();
        // After the failed downloads no login logo is set, and its file is absent or empty, since
        // File.length() is 0 in both cases.
        assertEquals(Arrays.asList("onLoadStart", "onLoadFinished", "onLoadStart"), calls);
        assertNull(configuration.loginLogo);
        assertEquals(0, new File(app.getFilesDir(), "assets_login_logo.jpg").length());

        // the login logo is tried again when settings come without a bottom bar logo
        settings.remove("bottom_bar_logo");
        // A null listener is accepted; settings without a bottom bar logo leave bottomLogoUrl null
        // in the stored row.
        configuration.applySettings(new Prefs(app), settings(project), app, null);
        assertNull(DB.getCustomApps().bottomLogoUrl);
    }

    @Test
    public void accentTintReachesEachKindOfView() {
        Configuration configuration = app.getComponent().configuration();
        configuration.accentColor = Color.RED;
        configuration.textColor = Color.BLUE;
        TextView text = new TextView(app);
        ImageView image = new ImageView(app);
        ImageButton imageButton = new ImageButton(app);
        Button button = new Button(app);
        ProgressBar progress = new ProgressBar(app);
        // Gives the progress bar a known indeterminate drawable whose color filter the test can
        // read back.
        progress.setIndeterminateDrawable(new ColorDrawable());
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        ButtonTintDrawable tintable = new ButtonTintDrawable(app);
        // The trailing null argument is accepted alongside the views and drawables.
        configuration.applyAccentTint(app, text, image, imageButton, button, progress, drawable, tintable, null);

        assertEquals(Color.BLUE, text.getCurrentTextColor());
        assertEquals(Color.RED, image.getImageTintList().getDefaultColor());
        // An ImageButton takes the text color as its image tint and the accent color as its
        // background tint.
        assertEquals(Color.BLUE, imageButton.getImageTintList().getDefaultColor());
        assertEquals(Color.RED, imageButton.getBackgroundTintList().getDefaultColor());
        ColorStateList buttonTint = button.getBackgroundTintList();
        assertEquals(Color.RED, buttonTint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        // A Button's background tint is the accent color only in the enabled state; with no state
        // it falls back to 0xFFBDBDBD.
        assertEquals(0xFFBDBDBD, buttonTint.getColorForState(new int[0], 0));
        assertEquals(Color.BLUE, button.getCurrentTextColor());
        // Equality holds because the expected filter has the same color and SRC_IN mode as the one
        // applied.
        PorterDuffColorFilter red = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        assertEquals(red, progress.getIndeterminateDrawable().getColorFilter());
        assertEquals(red, drawable.getColorFilter());
        assertEquals(Color.BLUE, tintable.getCurrentTextColor());
        assertEquals(Color.RED, tintable.getBackgroundTintList().getDefaultColor());
    }
}
