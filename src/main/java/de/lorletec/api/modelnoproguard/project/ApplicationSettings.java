/*
 * Gathers a project's app configuration as Gson reads it: nested objects for the menu button,
 * required user data, content, legal texts, item renaming, timelines and body check, plus colors,
 * logos and plain values. The two logo getters turn a stored media reference into a URL through
 * MediaUtils, and each returns null while its logo is absent.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.common.utils.MediaUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ApplicationSettings {

    @SerializedName("custom_menu_button")
    public CustomButton customMenuButton;

    @SerializedName("mandatory_user_information")
    public MandatoryInformation mandatoryUserInformation;

    @SerializedName("default_gym_chat_poi")
    public String defaultGymChatPoi;

    @SerializedName("button_text_color")
    public String buttonTextColor;

    @SerializedName("secondary_color")
    public String secondaryColor;

    @SerializedName("primary_color")
    public String primaryColor;

    @SerializedName("content")
    public ContentSettings content;

    /**
     * Read into a HashSet, so a location id repeated in the JSON is kept once.
     */
    @SerializedName("selected_locations")
    public HashSet<String> selectedLocations;

    @SerializedName("legal")
    public ApplicationSettingsLegal legal;

    @SerializedName("app_sharing")
    public String appSharing;

    @SerializedName("shop_from")
    public String shopFrom;

    /**
     * Boxed Boolean, so an absent key stays null and can be told apart from false.
     */
    @SerializedName("hide_shop_section")
    public Boolean hideShopSection;

    /**
     * Maps each key to a list of strings exactly as they appear in the JSON object.
     */
    @SerializedName("appointment_booking")
    public Map<String, List<String>> appointmentBooking;

    @SerializedName("rename_item_names")
    public RenameItemNames renameItemNames;

    @SerializedName("timelines")
    public TimelinesSettings timelines;

    @SerializedName("bottom_bar_logo")
    public MediaSimple bottomBarLogo;

    @SerializedName("intro_logo")
    public MediaSimple introLogo;

    @SerializedName("bodycheck")
    public AppSettingsBodyCheck bodycheck;


    /**
     * Builds the URL from the logo's cloudinary name and id; a missing logo gives null before
     * MediaUtils is called.
     */
    public String getBottomBarLogoUrl() {
        if (bottomBarLogo == null) {
            return null;
        }
        return MediaUtils.buildCloudinaryUrl(bottomBarLogo.cloudinary_name, bottomBarLogo.cloudinary_id);
    }

    /**
     * Same as the bottom bar getter, but for the intro logo.
     */
    public String getIntroLogoUrl() {
        if (introLogo == null) {
            return null;
        }
        return MediaUtils.buildCloudinaryUrl(introLogo.cloudinary_name, introLogo.cloudinary_id);
    }

}
