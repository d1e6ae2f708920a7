/*
 * Holds one app's configuration as a DBFlow model: colors, button text and link, legal and privacy
 * links, logos, points of interest, and flags that switch screens and header parts on or off. The
 * constructor that takes Prefs reads stored preference keys into these fields, queues an
 * asynchronous insert, and removes those keys.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.core.store.Prefs;

import java.util.Set;

public class CustomApps extends BaseModel {

//region Properties

    long rowId;

    public String projectType;

    public String shareText;

    public String contactInfo;

    public String buttonText;

    public String buttonUrl;

    public String appName;

    public String themeName;

    public int primaryColor;

    public int secondaryColor;

    public int buttonTextColor;

    public Boolean hideShop;

    public String legalUrl;

    public String privacyUrl;

    public String logoUrl;

    public String bottomLogoUrl;

    public Set pois;

    public Set selectedPoiIds;

    public boolean showHome;
    public boolean showNews;
    public boolean showEvents;
    public boolean showShop;
    public boolean showChat;
    public boolean showMap;
    public String headerTitle;
    public String headerSubtitle;
    public boolean showLogo;
    public boolean showSearch;
    public String searchHint;
    public boolean showFilter;
    public String filterLabel;
    public boolean showProfile;
    public boolean showNotifications;
    public boolean showFavorites;
    public boolean showOffers;
//endregion

    public boolean hasSubSubProjects() {
        // The literal is the receiver, so a null projectType gives false instead of throwing.
        return "subSubProjects".equals(projectType);
    }

    public CustomApps() {
    }

    // Migrates the settings from the preferences into the database and removes them from the preferences.
    public CustomApps(Prefs prefs) {
        this.primaryColor = prefs.getInt("FLEX_COLOR_PRIMARY");
        this.secondaryColor = prefs.getInt("FLEX_COLOR_SECONDARY");
        this.buttonTextColor = prefs.getInt("FLEX_COLOR_BUTTON_TEXT");
        // Unset button keys default to null, while the other text and link keys fall back to an
        // empty string.
        this.buttonText = prefs.getString("FLEX_C_B_T", null);
        this.buttonUrl = prefs.getString("FLEX_C_B_U", null);
        this.legalUrl = prefs.getString("FLEX_LEGAL", "");
        this.privacyUrl = prefs.getString("FLEX_PRIVACY", "");
        this.contactInfo = prefs.getString("FLEX_CONTACT", "");
        this.shareText = prefs.getString("SHARE_TXT", "");
        this.hideShop = prefs.getBoolean("FLEX_HIDE_SHOP");
        this.logoUrl = prefs.getString("FLEX_LOGO_URL", "");
        this.bottomLogoUrl = prefs.getString("FLEX_BOTTOM_LOGO_URL", "");
        this.pois = prefs.getPois();
        // The insert only runs once the queued transaction executes; the preference keys are
        // removed right after it is queued, without waiting for it to finish.
        async().insert();
        // Removes the twelve keys read above; the points of interest loaded through getPois are
        // not removed here.
        prefs.edit().remove("FLEX_COLOR_PRIMARY").remove("FLEX_COLOR_SECONDARY").remove("FLEX_COLOR_BUTTON_TEXT").
                remove("FLEX_C_B_T").remove("FLEX_C_B_U").remove("FLEX_LEGAL").
                remove("FLEX_PRIVACY").remove("FLEX_CONTACT").remove("SHARE_TXT").remove("FLEX_HIDE_SHOP").remove("FLEX_LOGO_URL").remove("FLEX_BOTTOM_LOGO_URL").apply();
    }
}
