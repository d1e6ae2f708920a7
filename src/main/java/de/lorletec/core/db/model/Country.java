package de.lorletec.core.db.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A country the app is offered in, with the project of its users.
 */
public class Country extends BaseModel {

    /**
     * The same names serve as JSON keys and as the column names in Country_Table.
     */
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("country_project")
    public String country_project;
}
