/*
 * Gson holder for a membership plan with its texts and cases, plus a helper that joins the short
 * and full descriptions.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.utils.Empty;

import java.util.List;

public class MembershipPlan {

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("desc_crop")
    public String descCrop;

    @SerializedName("cases")
    public List<Case> cases;

    /**
     * Returns descCrop, then desc on a new line, or whichever one alone is non-empty; for example
     * descCrop "A" and desc "B" give "A\nB". A null desc or descCrop is replaced with "" on the
     * object as a side effect.
     */
    public String getDescriptionText() {
        if (Empty.isEmpty(descCrop) && Empty.isEmpty(desc)) {
            return "";
        }

        if (desc == null) {
            desc = "";
        }
        if (descCrop == null) {
            descCrop = "";
        }
        return descCrop + (!Empty.isEmpty(desc) ? (Empty.isEmpty(descCrop) ? desc : "\n" + desc) : "");
    }
}
