/*
 * Keeps the app's branding and feature settings: colors with derived tints and shades, legal
 * texts, a custom menu button, allowed location ids and booking types, and two logo bitmaps.
 * Construction loads a CustomApps record from DB.getCustomApps(), or builds one from prefs when
 * that returns null, and copies its fields into public fields. applySettings compares server
 * ApplicationSettings with those fields, writes differences into both the fields and the record,
 * queues one record update, and downloads changed logos with Glide into files that the next load
 * decodes. Once all comparisons are done it calls a ConfigurationUpdate once per change category.
 * The tint methods paint views by their runtime type and build their color lists lazily; setColors
 * clears those caches. Nearly every method branches on BuildConfig.CUSTOM_APP.
 */
package de.lorletec.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.fitplus.R;
import de.lorletec.BuildConfig;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.project.ApplicationSettings;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ButtonTintDrawable;
import de.lorletec.common.views.TabLayoutAuto;
import de.lorletec.common.views.TintableDrawable;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.glide.SimpleRequestListener;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.store.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Holds one mutable copy of the settings; callers read the public fields directly, and the tint
 * and shade caches stay valid only until setColors clears them.
 */
public class Configuration {

    /**
     * Callback for applySettings: each change method is called at most once per call, after all
     * comparisons. onLoadStart and onLoadFinished are also called from the logo download callbacks
     * and from the paths that skip a download.
     */
    public interface ConfigurationUpdate {

        void onLoadStart();
        void onLoadFinished();
        void onContentChanged();
        void onFeatureFlagChanged();
        void onTimelinesChanged();

        /**
         * Receives the new allowedPoiIds set itself, so a receiver can filter without calling back
         * into this object.
         */
        void onPoiIdsChanged(Set<String> allowedPoiIds);

        void onCustomButtonChanged();

        void onCustomButtonExtraChanged();
        void onColorsChanged();
        void onAppIdChanged();
        void onPolicyChanged();
        void onThemeChanged();
    }

    /**
     * Decoded from saved files in load and replaced when a download in applySettings succeeds;
     * decodeFile yields null when a file is absent or unreadable.
     */
    public Bitmap loginLogo;
    public Bitmap mainIcon;
    // login logo and main icon use the same image; the login logo listener saves both
    private boolean logoPending;

    /**
     * Lazy caches: null means not yet built. The getters and ensureSwitchTint build them from the
     * current colors, and setColors resets them.
     */
    private ColorStateList primaryTint;
    private ColorStateList lightTint;
    private ColorStateList accentTint;
    private ColorStateList secondaryTint;
    private ColorStateList switchTint;

    /**
     * These three mirror customApps.buttonUrl, buttonText and appName, and updateCustomButton and
     * updateCustomButtonExtra compare against them.
     */
    public String customButtonUrl;
    public String customButtonTitle;
    public String customButtonExtra;

    /**
     * In this class these color fields are assigned only when BuildConfig.CUSTOM_APP is set,
     * either from the record in load or through setColors.
     */
    public int primaryColor;
    public int accentColor;
    public int textColor;
    public int secondaryText;
    public int primaryText;
    public int inactiveColor;

    /**
     * In non-custom builds the text getters fill a null field from a string resource and keep it
     * there.
     */
    public String impressumText;
    public String privacyText;
    public String contactText;
    public String aboutText;
    public String termsLink;
    /**
     * An empty or null set means filterPois leaves lists as they are and hasPoiFilter returns
     * false.
     */
    public Set<String> allowedPoiIds;
    /**
     * Unlike allowedPoiIds, an empty or null set makes isAllowedType reject every type in custom
     * builds.
     */
    public Set<String> allowedTypes;

    /**
     * Cached blended colors; 0 marks not computed, so a blend that comes out as exactly 0 is
     * recomputed on every call.
     */
    private int lightShade;
    private int whiteShade;
    private int darkShade;

    /**
     * Null means the server never sent hideShopSection; isFeatureEnabled treats null like false.
     */
    private Boolean featureFlag;

    /**
     * The record applySettings changes in place; it is saved only through async().update() at the
     * end of that method.
     */
    public CustomApps customApps;

    /**
     * All state comes from load, so a new instance reflects whatever record is stored at that
     * time.
     */
    public Configuration(Context context, Prefs prefs) {
        load(prefs, context);
    }

    /**
     * Can be called again to reload from the stored record. Non-custom builds take only the three
     * button fields; custom builds also take colors, texts, sets and the saved logos.
     */
    public void load(Prefs prefs, Context context) {
        // When no record is stored, a new one is built from prefs, so customApps is never null
        // after this step.
        customApps = DB.getCustomApps();
        if (customApps == null) {
            customApps = new CustomApps(prefs);
        }

        // fill the menu
        this.customButtonUrl = customApps.buttonUrl;
        this.customButtonTitle = customApps.buttonText;
        // The extra button value is kept in the record's appName field, the same field
        // updateCustomButtonExtra writes.
        this.customButtonExtra = customApps.appName;

        if (BuildConfig.CUSTOM_APP) {
            primaryColor = customApps.primaryColor;
            accentColor = customApps.secondaryColor;
            textColor = customApps.buttonTextColor;
            impressumText = customApps.legalUrl;
            privacyText = customApps.privacyUrl;
            contactText = customApps.contactInfo;
            aboutText = customApps.shareText;
            featureFlag = customApps.hideShop;
            // These pairings (termsLink with themeName, allowedTypes with selectedPoiIds) match
            // the fields applySettings writes back, so a reload restores the same values.
            termsLink = customApps.themeName;
            allowedPoiIds = customApps.pois;
            allowedTypes = customApps.selectedPoiIds;
            // The three text colors come from resources, not from server settings, and setColors
            // does not change them.
            primaryText = ContextCompat.getColor(context, R.color.primary_text);
            secondaryText = ContextCompat.getColor(context, R.color.secondary_text);
            inactiveColor = ContextCompat.getColor(context, R.color.color_inactive_light);

            // load the logos saved by applySettings
            File cacheDir = FileUtils.getFilesDir(context, null);
            try {
                // decodeFile reads the image format from the bytes, so the PNG data written under
                // these names decodes. On OutOfMemoryError the error is logged and any bitmap not
                // yet assigned keeps its earlier value.
                loginLogo = BitmapFactory.decodeFile(cacheDir.getAbsolutePath() + "/assets_login_logo.jpg");
                mainIcon = BitmapFactory.decodeFile(cacheDir.getAbsolutePath() + "/assets_ic_main.jpg");
            } catch (OutOfMemoryError e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Applies according to the options in the current settings.
     * Listener will be notified only if stuff did change.
     */
    public void applySettings(final Prefs prefs, ProjectSettingsLoadResult result, final Context context, final ConfigurationUpdate listener) {
        // A null result or a project without applicationSettings returns at once: no field, record
        // or listener is touched.
        if (result == null) {
            return;
        }
        if (result.project.applicationSettings == null) {
            return;
        }
        final ApplicationSettings as = result.project.applicationSettings;

        // Changes are only flagged here; the record save and all listener calls happen once, after
        // every comparison has run.
        boolean buttonChanged = false;
        boolean dbChanged = false;
        boolean contentChanged = false;
        boolean appearanceChanged = false;
        boolean themeChanged = false;
        boolean timelinesChanged = false;
        boolean policyChanged = false;
        boolean poiChanged = false;
        boolean appIdChanged = false;
        boolean extraChanged = false;
        boolean featureChanged = false;

        // Non-custom builds sync only the custom button fields; all other settings in the result
        // are ignored.
        if (!BuildConfig.CUSTOM_APP) {
            // app default
            // update the custom menu button
            buttonChanged = updateCustomButton(as);
            extraChanged = updateCustomButtonExtra(as);
            if (extraChanged || buttonChanged) {
                dbChanged = true;
            }
        } else {
            // we have to fill the database with evil amounts of data
            try {
                // Without a timelines block the timeline flags and labels keep their stored
                // values.
                if (as.timelines != null) {
                    timelinesChanged = as.timelines.gym != customApps.showSearch;
                    if (timelinesChanged) {
                        customApps.showSearch = as.timelines.gym;
                        dbChanged = true;
                    }
                    // A label follows its flag: shown copies the server name, hidden clears it.
                    // Example: gym true with custom name "A" stores showSearch true and searchHint
                    // "A"; a later gym false stores false, sets searchHint to null, and marks
                    // timelines changed.
                    if (customApps.showSearch) {
                        if (!Compare.isEqual(customApps.searchHint, as.timelines.getCustomName())) {
                            customApps.searchHint = as.timelines.getCustomName();
                            dbChanged = true;
                            timelinesChanged = true;
                        }
                    } else {
                        // hidden, so clear the custom text
                        if (!Empty.isEmpty(customApps.searchHint)) {
                            customApps.searchHint = null;
                            timelinesChanged = true;
                            dbChanged = true;
                        }
                    }

                    // The same flag-and-label rule applies to the chain filter; filterLabel also
                    // becomes the app name through getAppName.
                    if (customApps.showFilter != as.timelines.gymChain) {
                        timelinesChanged = true;
                        customApps.showFilter = as.timelines.gymChain;
                        dbChanged = true;
                    }
                    if (customApps.showFilter) {
                        if (!Compare.isEqual(customApps.filterLabel, as.timelines.gymChainName)) {
                            timelinesChanged = true;
                            customApps.filterLabel = as.timelines.gymChainName;
                            dbChanged = true;
                        }
                    } else {
                        // hidden, so clear the custom text
                        if (!Empty.isEmpty(customApps.filterLabel)) {
                            timelinesChanged = true;
                            customApps.filterLabel = null;
                            dbChanged = true;
                        }
                    }


                    // The remaining timeline flags have no labels and are copied directly.
                    if (customApps.showProfile != as.timelines.locationNews) {
                        timelinesChanged = true;
                        customApps.showProfile = as.timelines.locationNews;
                        dbChanged = true;
                    }
                    if (customApps.showNotifications != as.timelines.mainProject) {
                        timelinesChanged = true;
                        customApps.showNotifications = as.timelines.mainProject;
                        dbChanged = true;
                    }
                    if (customApps.showFavorites != as.timelines.masterProject) {
                        timelinesChanged = true;
                        customApps.showFavorites = as.timelines.masterProject;
                        dbChanged = true;
                    }
                }
                // Each content flag raises contentChanged, which leads to onContentChanged.
                if (as.content.training != customApps.showOffers) {
                    contentChanged = true;
                    customApps.showOffers = as.content.training;
                    dbChanged = true;
                }
                if (as.content.nutrition != customApps.showHome) {
                    contentChanged = true;
                    customApps.showHome = as.content.nutrition;
                    dbChanged = true;
                }
                if (as.content.companyFitness != customApps.showNews) {
                    contentChanged = true;
                    customApps.showNews = as.content.companyFitness;
                    dbChanged = true;
                }


                // This flag is what isGuestAllowed returns; a change raises policyChanged.
                if (as.bodycheck != null) {
                    policyChanged = as.bodycheck.showHealthScoreInHome != customApps.showLogo;
                    if (policyChanged) {
                        customApps.showLogo = as.bodycheck.showHealthScoreInHome;
                        dbChanged = true;
                    }
                }

                // All three default to false, so a missing mandatoryUserInformation block clears
                // the three stored flags.
                boolean birthdayRequired = false;
                boolean memberIdRequired = false;
                boolean fullNameRequired = false;
                if (as.mandatoryUserInformation != null) {
                    birthdayRequired = as.mandatoryUserInformation.birthday;
                    fullNameRequired = as.mandatoryUserInformation.fullName;
                    memberIdRequired = as.mandatoryUserInformation.memberId;
                }

                // Both names default to null when renameItemNames is absent, which clears any
                // stored header texts.
                String headerTitle = null;
                String headerSubtitle = null;
                if (as.renameItemNames != null) {
                    headerTitle = as.renameItemNames.myClassSchedule;
                    headerSubtitle = as.renameItemNames.classBooking;
                }

                // These three flags have no listener category; a change is only saved.
                if (birthdayRequired != customApps.showMap) {
                    customApps.showMap = birthdayRequired;
                    dbChanged = true;
                }
                if (fullNameRequired != customApps.showChat) {
                    customApps.showChat = fullNameRequired;
                    dbChanged = true;
                }

                if (memberIdRequired != customApps.showShop) {
                    customApps.showShop = memberIdRequired;
                    dbChanged = true;
                }


                // A header title change also raises themeChanged; a subtitle change below is only
                // saved.
                if (!Compare.isEqual(headerTitle, customApps.headerTitle)) {
                    customApps.headerTitle = headerTitle;
                    dbChanged = true;
                    themeChanged = true;
                }

                if (!Compare.isEqual(headerSubtitle, customApps.headerSubtitle)) {
                    customApps.headerSubtitle = headerSubtitle;
                    dbChanged = true;
                }

                // tinting and colors
                int primaryColor = parseColor(context, as.primaryColor);
                int secondaryColor = parseColor(context, as.secondaryColor);
                // An empty button text color means white, not the transparent that parseColor
                // would return.
                int buttonColor = Color.WHITE; // used when no button text color is set
                if (!Empty.isEmpty(as.buttonTextColor)) {
                    buttonColor = parseColor(context, as.buttonTextColor);
                }

                // Compared against the live fields rather than the record; any one of the three
                // differing replaces all three and clears the tint caches through setColors.
                boolean changed = primaryColor != this.primaryColor || secondaryColor != this.accentColor || buttonColor != this.textColor;
                if (changed) {
                    setColors(primaryColor, secondaryColor, buttonColor);
                    customApps.primaryColor = primaryColor;
                    customApps.secondaryColor = secondaryColor;
                    customApps.buttonTextColor = buttonColor;
                    dbChanged = true;
                    appearanceChanged = true;
                }
                // if null => all allowed
                Set<String> ids = new HashSet<>();
                // An empty server list leaves ids empty, which filterPois treats as no filter.
                if (!Empty.isEmptyCollection(as.selectedLocations)) {
                    ids.addAll(as.selectedLocations);
                }
                // keys of the booking entries that have values
                Set<String> types = new HashSet<>();
                // Example: {"a": ["x"], "b": []} gives types {"a"}, because a key with an empty
                // list does not count.
                if (!Empty.isEmptyMap(as.appointmentBooking)) {
                    for (Map.Entry<String, List<String>> entry : as.appointmentBooking.entrySet()) {
                        if (!Empty.isEmptyCollection(entry.getValue())) {
                            types.add(entry.getKey());
                        }
                    }
                }

                // The new set object becomes both the live field and the record value.
                if (!Compare.isEqualSet(allowedPoiIds, ids)) {
                    allowedPoiIds = ids;
                    customApps.pois = ids;
                    dbChanged = true;
                    poiChanged = true;
                }

                // A change in booking types raises themeChanged, and isAllowedType reads the new
                // set from now on.
                if (!Compare.isEqualSet(allowedTypes, types)) {
                    allowedTypes = types;
                    customApps.selectedPoiIds = types;
                    dbChanged = true;
                    themeChanged = true;
                }

                if (!Compare.isEqual(aboutText, as.appSharing)) {
                    aboutText = as.appSharing;
                    customApps.shareText = aboutText;
                    dbChanged = true;
                }

                if (!Compare.isEqual(termsLink, as.defaultGymChatPoi)) {
                    termsLink = as.defaultGymChatPoi;
                    customApps.themeName = termsLink;
                    dbChanged = true;
                }

                // A shopFrom change raises appIdChanged, so the listener gets onAppIdChanged.
                if (!Compare.isEqual(customApps.projectType, as.shopFrom)) {
                    customApps.projectType = as.shopFrom;
                    dbChanged = true;
                    appIdChanged = true;
                }

                // Read before the logo steps, which compare them with the URLs kept in the record.
                String loginLogoUrl = as.getIntroLogoUrl();
                String mainIconUrl = as.getBottomBarLogoUrl();

                // the menu button
                buttonChanged = updateCustomButton(as);
                dbChanged |= buttonChanged;


                // extra button
                extraChanged = updateCustomButtonExtra(as);
                dbChanged |= extraChanged;


                // legal texts
                String legal = null;
                String privacy = null;
                String contact = null;
                if (as.legal != null) {
                    legal = as.legal.imprint;
                    privacy = as.legal.privacy;
                    contact = as.legal.contact;
                }
                if (!(Compare.isEqual(legal, impressumText) && Compare.isEqual(privacy, privacyText) && Compare.isEqual(contact, contactText))) {
                    impressumText = legal;
                    privacyText = privacy;
                    contactText = contact;

                    customApps.legalUrl = legal;
                    customApps.privacyUrl = privacy;
                    customApps.contactInfo = contact;
                    dbChanged = true;
                }

                // A null hideShopSection keeps the current flag; equals handles a null
                // featureFlag. Example: flag null and server TRUE stores TRUE, so isFeatureEnabled
                // returns false.
                if (result.project.applicationSettings.hideShopSection != null && !result.project.applicationSettings.hideShopSection.equals(featureFlag)) {
                    featureFlag = result.project.applicationSettings.hideShopSection;
                    customApps.hideShop = result.project.applicationSettings.hideShopSection;
                    dbChanged = true;
                    featureChanged = true;
                }

                // Cleared before the login logo step, which is the only place that sets it again.
                logoPending = false;

                // first the regular login logo
                if (!Compare.isEqual(loginLogoUrl, customApps.logoUrl) || (this.loginLogo == null && !Empty.isEmpty(customApps.logoUrl))) {
                    // Without a bottom bar logo URL the main icon is not taken from the login logo.
                    boolean doMainIcon = mainIconUrl != null && mainIconUrl.equals(loginLogoUrl);
                    // The record already holds the new URLs before the download finishes; the
                    // update at the end of this method saves them and the callback does not save
                    // the record.
                    dbChanged = true;
                    customApps.logoUrl = loginLogoUrl;
                    if (doMainIcon) {
                        customApps.bottomLogoUrl = loginLogoUrl;
                        logoPending = true;
                    }

                    // submit() starts an asynchronous load; the callback runs when it completes
                    // and reads logoPending at that time, not the value from this call.
                    Glide.with(context).asBitmap().load(loginLogoUrl).listener(new SimpleRequestListener<Bitmap>() {
                        @Override
                        public boolean onLoaded(Bitmap bitmap, Object model) {
                            // On a failed load the listener gets onLoadStart, and when the main
                            // icon was pending also the finished/start pair, as saveMainIcon will
                            // not run.
                            if (bitmap == null) {
                                if (listener != null) {
                                    listener.onLoadStart();
                                    if (logoPending) {
                                        listener.onLoadFinished();
                                        listener.onLoadStart();
                                    }
                                }
                                return false;
                            }
                            FileOutputStream out = null;
                            try {
                                // The bitmap is stored in memory before the file write, so it is
                                // kept even if writing fails.
                                setLoginLogo(bitmap);
                                File cacheDir = FileUtils.getFilesDir(context, null);
                                File file = new File(cacheDir, "assets_login_logo.jpg");
                                out = new FileOutputStream(file);
                                // PNG is lossless, so the quality value of 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                FileUtils.closeQuietly(out);
                                // In finally so the listener hears the end of the load even when
                                // writing the file fails; the main icon is saved with or without
                                // a listener.
                                if (listener != null) {
                                    listener.onLoadStart();
                                }
                                // Reuses the downloaded login bitmap for the main icon instead of
                                // a second download.
                                if (logoPending) {
                                    saveMainIcon(context, bitmap, listener);
                                }
                            }
                            return super.onLoaded(bitmap, model);
                        }
                    }).submit();
                } else {
                    // Without a download the listener still gets one onLoadStart, as each path
                    // through the login logo step makes at least one such call.
                    if (listener != null)
                        listener.onLoadStart();
                }

                // bottom icon if different
                if (Compare.isEqual(mainIconUrl, customApps.bottomLogoUrl) && (this.mainIcon != null || Empty.isEmpty(customApps.bottomLogoUrl))) {
                    if (listener != null) {
                        listener.onLoadStart();
                    }
                } else if (!logoPending) {
                    // Only reached when the main icon URL differs from the login logo URL or its
                    // bitmap is missing.
                    dbChanged = true;
                    customApps.bottomLogoUrl = mainIconUrl;
                    Glide.with(context).asBitmap().load(mainIconUrl).listener(new SimpleRequestListener<Bitmap>() {
                        @Override
                        public boolean onLoaded(Bitmap bitmap, Object model) {
                            // A failed main icon load sends the start/finished pair, the same pair
                            // saveMainIcon sends.
                            if (bitmap == null) {
                                if (listener != null) {
                                    listener.onLoadStart();
                                    listener.onLoadFinished();
                                }
                                return false;
                            }
                            saveMainIcon(context, bitmap, listener);
                            return super.onLoaded(bitmap, model);
                        }
                    }).submit();
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // One queued update covers every record field changed above.
        if (dbChanged) {
            customApps.async().update();
        }

        // Categories are reported in this fixed order; a color change triggers both
        // onColorsChanged and onThemeChanged.
        if (listener != null) {
            if (contentChanged)
                listener.onContentChanged();

            if (buttonChanged)
                listener.onCustomButtonChanged();

            if (extraChanged)
                listener.onCustomButtonExtraChanged();

            if (featureChanged)
                listener.onFeatureFlagChanged();

            if (appIdChanged)
                listener.onAppIdChanged();

            if (poiChanged)
                listener.onPoiIdsChanged(allowedPoiIds);

            if (appearanceChanged)
                listener.onColorsChanged();

            if (timelinesChanged)
                listener.onTimelinesChanged();

            if (policyChanged)
                listener.onPolicyChanged();

            if (themeChanged || appearanceChanged)
                listener.onThemeChanged();
        }
    }

    /**
     * Returns transparent for empty or unparsable input; an unparsable value also shows a short
     * Toast with the raw text.
     */
    private int parseColor(Context context, String color) {
        if (Empty.isEmpty(color)) { // not set => transparent
            return Color.TRANSPARENT;
        }

        int parsed = Color.TRANSPARENT;
        try {
            if (color.startsWith("#")) {
                parsed = Color.parseColor(color);
            } else {
                // Color.parseColor accepts only values with a leading "#", so one is added.
                // Example: "00ff00" becomes "#00ff00".
                parsed = Color.parseColor("#" + color); // Color can't parse colors without #
            }
        } catch (IllegalArgumentException e) {
            // show the invalid value
            Toast.makeText(context, "Incorrect color value: " + color, Toast.LENGTH_SHORT).show();
        }
        return parsed;
    }

    /**
     * Returns the record flag that applySettings copies from bodycheck.showHealthScoreInHome.
     */
    public boolean isGuestAllowed() {
        return customApps.showLogo;
    }

    private void setMainIcon(Bitmap bitmap) {
        this.mainIcon = bitmap;
    }

    /**
     * The caches are cleared so the lazy getters rebuild them from the new colors.
     */
    private void setColors(int primaryColor, int secondaryColor, int textColor) {
        // The caller writes the same three colors into the record; this method changes only the
        // fields and caches.
        this.primaryColor = primaryColor;
        this.accentColor = secondaryColor;
        this.textColor = textColor;
        lightShade = 0;
        whiteShade = 0;
        darkShade = 0;
        primaryTint = null;
        lightTint = null;
        accentTint = null;
        secondaryTint = null;
        switchTint = null;
    }

    private void setLoginLogo(Bitmap loginLogo) {
        this.loginLogo = loginLogo;
    }

    /**
     * Custom builds use the record's filterLabel when it is not empty, which applySettings fills
     * from gymChainName while showFilter is on; otherwise the app_name resource is used.
     */
    public static CharSequence getAppName(Configuration config, Resources res) {
        if (BuildConfig.CUSTOM_APP) {
            if (config.customApps != null && !Empty.isEmpty(config.customApps.filterLabel)) return config.customApps.filterLabel;
        }
        return res.getString(R.string.app_name);
    }

    /**
     * Non-custom builds handle only a single SwipeRefreshLayout, coloring it with a resource
     * color; any other target is left as it is.
     */
    public void applyAccentTint(Context context, Object... targets) {
        if (targets == null) {
            return;
        }
        if (!BuildConfig.CUSTOM_APP) {
            if (targets.length == 1 && targets[0] instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) targets[0]).setColorSchemeResources(R.color.primary_dark);
            }
            return;
        }
        applyTint(context, accentColor, targets);
    }

    /**
     * Non-custom builds leave every target unchanged; applyTint checks for a null array.
     */
    public void applyPrimaryTint(Context context, Object... targets) {
        if (!BuildConfig.CUSTOM_APP) {
            return;
        }
        applyTint(context, primaryColor, targets);
    }

    /**
     * The order of the type checks matters: ImageButton is an ImageView, SwitchCompat and
     * AppCompatCheckBox are Buttons, and Button is a TextView, so each subtype has to be tested
     * first. Null entries are skipped.
     */
    private void applyTint(Context context, int color, Object... targets) {
        if (targets == null) {
            return;
        }
        for (Object o : targets) {
            if (o == null) {
                continue;
            }
            if (o instanceof TabLayout) {
                // Tabs use the passed color plus the secondary state list built from accentColor
                // and secondaryText.
                TintUtils.tintTabLayout((TabLayout) o, color, getSecondaryTint());
            } else if (o instanceof TabLayoutAuto) {
                TintUtils.tintTabLayoutAuto((TabLayoutAuto) o, color, getSecondaryTint());
            } else if (o instanceof BottomNavigationView) {
                TintUtils.tintBottomNavigation((BottomNavigationView) o, getSecondaryTint());
            } else if (o instanceof FloatingActionButton) {
                // Both getters fill their caches, so neither tint is null here.
                getAccentTint();
                FloatingActionButton fab = (FloatingActionButton) o;
                // getPrimaryTint is built from accentColor and accentTint from textColor, so the
                // button gets those two colors, not primaryColor.
                TintUtils.tintFab(fab, getPrimaryTint(), accentTint);
            } else if (o instanceof TintableDrawable) {
                ((TintableDrawable) o).setDrawablesTint(textColor);
                ((TextView) o).setTextColor(textColor);
                if (o instanceof ButtonTintDrawable) {
                    TintUtils.tintBackground(color, (View) o);
                }

            } else if (o instanceof ImageButton) {
                // Icon in textColor on a background in the passed color.
                TintUtils.tintImage((ImageView) o, textColor);
                TintUtils.tintBackground(color, (View) o);
            } else if (o instanceof ImageView) {
                // Plain images always take accentColor, whatever color was passed.
                TintUtils.tintImage((ImageView) o, accentColor);
            } else if (o instanceof SwitchCompat) {
                // Checked state shows accentColor, any other state inactiveColor, for both thumb
                // and track.
                ensureSwitchTint();
                final SwitchCompat sw = (SwitchCompat) o;
                sw.setThumbTintList(switchTint);
                sw.setTrackTintList(switchTint);
            } else if (o instanceof AppCompatCheckBox) {
                ensureSwitchTint();
                AppCompatCheckBox checkBox = (AppCompatCheckBox) o;
                DrawableCompat.setTintList(CompoundButtonCompat.getButtonDrawable(checkBox), switchTint);
            } else if (o instanceof Button) {
                // Button gets the passed color plus textColor.
                TintUtils.tintButton(context, color, textColor, (Button) o);
            } else if (o instanceof Drawable) {
                TintUtils.tintDrawable((Drawable) o, color);
            } else if (o instanceof CollapsingToolbarLayout) {
                ((CollapsingToolbarLayout) o).setContentScrimColor(primaryColor);
            } else if (o instanceof TextView) {
                ((TextView) o).setTextColor(textColor);
            } else if (o instanceof Toolbar) {
                // Requires context to be an Activity, since it is cast to one; the status area
                // uses the 25% darkened primary.
                TintUtils.colorToolbar((Toolbar) o, (Activity) context, primaryColor, getDarkShade());
            } else if (o instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) o).setColorSchemeColors(getDarkShade());
            } else if (o instanceof ProgressBar) {
                // Only the indeterminate drawable is tinted.
                TintUtils.tintDrawable(((ProgressBar) o).getIndeterminateDrawable(), color);
            } else if (o instanceof TextInputLayout) {
                ((TextInputLayout) o).setDefaultHintTextColor(getLightTint());
            } else {
                // Any other target must be a View, since it is cast to one; its background takes
                // the passed color.
                TintUtils.tintBackground(color, (View) o);
            }
        }
    }

    /**
     * Both values become null when the settings have no customMenuButton, which clears a stored
     * button. Returns true if either differs; the caller is responsible for saving the record.
     */
    private boolean updateCustomButton(ApplicationSettings as) {
        String url = null;
        String title = null;
        if (as.customMenuButton != null) {
            url = as.customMenuButton.url;
            title = as.customMenuButton.title;
        }
        if (!(Compare.isEqual(url, customButtonUrl) && Compare.isEqual(title, customButtonTitle))) {
            customButtonUrl = url;
            customButtonTitle = title;

            customApps.buttonText = title;
            customApps.buttonUrl = url;
            return true;
        }
        return false;
    }

    /**
     * Stores serviceUrl in customButtonExtra and in the record's appName field; returns whether it
     * changed.
     */
    private boolean updateCustomButtonExtra(ApplicationSettings as) {
        String extra = null;
        if (as.customMenuButton != null) {
            extra = as.customMenuButton.serviceUrl;
        }
        if (!Compare.isEqual(extra, customButtonExtra)) {
            customButtonExtra = extra;
            customApps.appName = extra;
            return true;
        }
        return false;
    }

    /**
     * Same 50% blend toward white as getLightShade, but cached separately as a list. Example:
     * accent 0xFF000000 gives 0xFF7F7F7F, as 255 × 0.5 = 127.5 truncates to 127.
     */
    private ColorStateList getLightTint() {
        if (lightTint == null)
            lightTint = ColorStateList.valueOf(ColorUtils.blendARGB(accentColor, Color.WHITE, .5f));
        return lightTint;
    }

    public int getLightShade() {
        if (lightShade == 0) {
            lightShade = ColorUtils.blendARGB(accentColor, Color.WHITE, .5f);
        }
        return lightShade;
    }

    /**
     * Moves primary 25% toward white. Example: 0xFF000000 gives 0xFF3F3F3F, as 63.75 truncates to
     * 63.
     */
    public int getWhiteShade() {
        if (whiteShade == 0) {
            whiteShade = ColorUtils.blendARGB(primaryColor, Color.WHITE, .25f);
        }
        return whiteShade;
    }

    /**
     * Moves primary 25% toward black. Example: 0xFFFFFFFF gives 0xFFBFBFBF, as 191.25 truncates to
     * 191.
     */
    public int getDarkShade() {
        if (darkShade == 0) {
            darkShade = ColorUtils.blendARGB(primaryColor, Color.BLACK, .25f);
        }
        return darkShade;
    }

    /**
     * Built from textColor, not accentColor.
     */
    public ColorStateList getAccentTint() {
        if (accentTint == null) {
            accentTint = ColorStateList.valueOf(textColor);
        }
        return accentTint;
    }

    /**
     * Built from accentColor, not primaryColor.
     */
    public ColorStateList getPrimaryTint() {
        if (primaryTint == null)
            primaryTint = ColorStateList.valueOf(accentColor);
        return primaryTint;
    }

    public ColorStateList getSecondaryTint() {
        if (secondaryTint == null) {
            secondaryTint = TintUtils.createStateList(accentColor, secondaryText);
        }
        return secondaryTint;
    }

    /**
     * ColorStateList uses the first spec that matches, and the empty spec matches every state, so
     * the checked spec has to come first.
     */
    private void ensureSwitchTint() {
        if (switchTint != null) return;
        // checked and unchecked states
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        final int[] color = new int[]{
                accentColor,
                inactiveColor
        };
        switchTint = new ColorStateList(states, color);
    }

    /**
     * Non-custom builds do nothing. The parent of any view, not only a Toolbar, is set to
     * primaryColor.
     */
    public void tintToolbar(Activity activity, View view) {
        if (!BuildConfig.CUSTOM_APP) return;
        if (view == null) return;

        if (view instanceof Toolbar) {
            TintUtils.colorToolbar((Toolbar) view, activity, primaryColor, getDarkShade());
        }

        ViewParent parent = view.getParent();
        if (parent == null) return;

        TintUtils.setViewColor((View) parent, primaryColor);
    }

    /**
     * Custom builds return the server value, which may be null. Other builds fill the field from a
     * resource once; applySettings never writes it there, so that value stays.
     */
    public String getContactText(Context context) {
        if (BuildConfig.CUSTOM_APP) {
            return contactText;
        }
        if (contactText == null) {
            contactText = context.getString(R.string.contact_custom_text);
        }
        return contactText;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public String getPrivacyText(Context context) {
        if (BuildConfig.CUSTOM_APP) {
            return privacyText;
        }
        if (privacyText == null) {
            privacyText = context.getString(R.string.privacy_custom_text);
        }
        return privacyText;
    }

    public String getImpressumText(Context context) {
        if (BuildConfig.CUSTOM_APP) {
            return impressumText;
        }
        if (impressumText == null) {
            impressumText = context.getString(R.string.impressum_custom_text);
        }
        return impressumText;
    }

    /**
     * Removes entries in place through the iterator, so the list must support removal; the same
     * list is returned. With no ids it is returned unchanged, as in non-custom builds, where the
     * set is never assigned.
     */
    public List<Poi> filterPois(List<Poi> pois) {
        if (!Empty.isEmptyCollection(pois) && !Empty.isEmptyCollection(allowedPoiIds)) {
            Iterator<Poi> iter = pois.iterator();
            while (iter.hasNext()) {
                Poi poi = iter.next();
                if (!allowedPoiIds.contains(poi.getId())) {
                    iter.remove();
                }
            }
        }
        return pois;
    }

    /**
     * Non-custom builds never filter, even though filterPois itself does not check the build type.
     */
    public boolean hasPoiFilter() {
        if (!BuildConfig.CUSTOM_APP) {
            return false;
        }
        return !Empty.isEmptyCollection(allowedPoiIds);
    }

    /**
     * Reads the record flag as loaded; applySettings does not change it.
     */
    public boolean isTicketsEnabled() {
        return customApps.showEvents;
    }

    /**
     * Custom builds are enabled unless hideShopSection arrived as TRUE; other builds use the build
     * constant.
     */
    public boolean isFeatureEnabled() {
        if (BuildConfig.CUSTOM_APP) {
            return featureFlag == null || !featureFlag;
        }
        return BuildConfig.FEATURE_ENABLED;
    }


    /**
     * An empty model is always rejected and non-custom builds allow any other. Custom builds need
     * the model in allowedTypes. Example: types {"a"} allows "a" and rejects "b", and an empty set
     * rejects both.
     */
    public boolean isAllowedType(String model) {
        if (Empty.isEmpty(model)) {
            return false;
        }
        if (!isCustomApp()) {
            return true;
        }
        if (Empty.isEmptyCollection(allowedTypes)) {
            return false;
        }
        return allowedTypes.contains(model);
    }

    public boolean isCustomApp() {
        return BuildConfig.CUSTOM_APP;
    }

    /**
     * Used by both download paths. The listener gets start then finished even if the file write
     * fails, because these calls run in finally.
     */
    private void saveMainIcon(Context context, Bitmap bitmap, ConfigurationUpdate listener) {
        FileOutputStream out = null;
        try {
            setMainIcon(bitmap);
            File cacheDir = FileUtils.getFilesDir(context, null);
            File file = new File(cacheDir, "assets_ic_main.jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(out);
            if (listener != null) {
                listener.onLoadStart();
                listener.onLoadFinished();
            }
        }
    }
}
