/*
 * Gson holder for a member's membership that resolves its case id to a readable label through a
 * plan attached after parsing.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

import java.util.Date;

public class ProfileMembership {

    @SerializedName("start_date")
    public Date startDate;

    @SerializedName("membership_case")
    public String membershipCase;

    /**
     * Transient, so Gson neither reads nor writes it; it must be set before getMembershipCaseName
     * can return a label.
     */
    public transient MembershipPlan membershipPlan;


    /**
     * Finds the case whose id equals membershipCase and joins its period and type with a space, so
     * period 12 and type t give "12 t"; without a plan, cases or a match it returns "", and a case
     * with a null id throws.
     */
    public String getMembershipCaseName() {
        if (membershipPlan == null) {
            return "";
        }

        if (Empty.isEmptyCollection(membershipPlan.cases)) {
            return "";
        }

        for (Case c : membershipPlan.cases) {
            if (c.id.equals(membershipCase)) {
                return "" + c.validityPeriod + " " + c.validityType;
            }
        }

        return "";
    }

}
