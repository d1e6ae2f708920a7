/*
 * Gson holder for timeline flags and naming values, with a getter that yields the custom name only
 * when custom naming is chosen.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class TimelinesSettings {

    @SerializedName("master_project")
    public boolean masterProject;

    @SerializedName("location_news")
    public boolean locationNews;

    @SerializedName("main_project")
    public boolean mainProject;

    @SerializedName("gym_chain")
    public boolean gymChain;

    @SerializedName("gym")
    public boolean gym;

    @SerializedName("gym_chain_name")
    public String gymChainName;

    @SerializedName("name_type")
    public String nameType;

    @SerializedName("custom_name")
    public String customName;

    /**
     * Returns customName only when nameType is exactly "custom"; any other type, including null,
     * gives null. Calling equals on the literal keeps a null nameType from throwing.
     */
    public String getCustomName() {
        if ("custom".equals(nameType)) {
            return customName;
        }
        return null;
    }

}
