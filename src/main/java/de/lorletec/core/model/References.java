package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.profile.MembershipPlan;
import de.lorletec.api.modelnoproguard.profile.ProfileMembership;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

/**
 * What a profile refers to: its membership with the plan, its member groups and favourite POIs.
 */
public class References {

    @SerializedName("membership")
    public ProfileMembership membership;

    /**
     * The key contains a dot, so Gson reads a top-level field literally named
     * "membership.membership_plan", not one nested in membership.
     */
    @SerializedName("membership.membership_plan")
    public MembershipPlan membership_membership_plan;

    @SerializedName("member_groups")
    public List<MemberGroup> member_groups;

    /**
     * Same here: the key is the literal "favorites.pois".
     */
    @SerializedName("favorites.pois")
    public List<Poi> favoritesPois;

    /** A group of members and the facilities it may use. */
    public static class MemberGroup {
        @SerializedName("title")
        public String title;

        /**
         * A missing is_active reads as false.
         */
        @SerializedName("is_active")
        public boolean isActive;
    }
}
