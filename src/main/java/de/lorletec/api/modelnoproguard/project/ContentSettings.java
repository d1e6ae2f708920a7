/*
 * Gson holder for three on/off flags for nutrition, training and company fitness content; absent
 * keys read as false.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

public class ContentSettings {

    @SerializedName("nutrition")
    public boolean nutrition;

    @SerializedName("training")
    public boolean training;

    @SerializedName("company_fitness")
    public boolean companyFitness;
}
