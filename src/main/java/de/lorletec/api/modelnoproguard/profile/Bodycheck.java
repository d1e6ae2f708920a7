/*
 * Carries one body measurement as Gson reads it: a creation date, overall values such as weight
 * and health score, two scatter axis coordinates, lean and fat mass for each arm, leg and the
 * trunk, and further values such as protein mass and body mass index. Besides the fields it offers
 * a static parser that turns a bracketed text list of exactly 63 numbers into a float array, and a
 * getter for the health score rounded to an int.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Bodycheck {

    @SerializedName("created")
    public Date createdDate;


    //basic
    @SerializedName("weight")
    public float weight;
    @SerializedName("free_fat_mass")
    public float freeFatMass;
    @SerializedName("fm_fat_mass")
    public float fmFatMass;
    @SerializedName("percentage_body_fat")
    public float percentageBodyFat;
    @SerializedName("skeletal_muscle_mass")
    public float skeletalMuscleMass;
    @SerializedName("total_body_water")
    public float totalBodyWater;
    @SerializedName("health_score")
    public float healthScore;


    //scatter
    @SerializedName("body_type_analysis_axis_x")
    public float bodyTypeAxisX;
    @SerializedName("body_type_analysis_axis_y")
    public float bodyTypeAxisY;


    //lm + fm
    @SerializedName("right_arm_lean_mass")
    public float rightArmLeanMass;
    @SerializedName("left_arm_lean_mass")
    public float leftArmLeanMass;
    @SerializedName("trunk_lean_mass")
    public float trunkLeanMass;
    @SerializedName("right_leg_lean_mass")
    public float rightLegLeanMass;
    @SerializedName("left_leg_lean_mass")
    public float leftLegLeanMass;

    @SerializedName("right_arm_fat_mass")
    public float rightArmFatMass;
    @SerializedName("left_arm_fat_mass")
    public float leftArmFatMass;
    @SerializedName("trunk_fat_mass")
    public float trunkFatMass;
    @SerializedName("right_leg_fat_mass")
    public float rightLegFatMass;
    @SerializedName("left_leg_fat_mass")
    public float leftLegFatMass;

    //bottom
    @SerializedName("protein_mass")
    public float proteinMass;
    @SerializedName("bacal_metabolic_rate")
    public float basalMetabolicRate;
    @SerializedName("body_mass_index")
    public float bodyMassIndex;
    /**
     * Read as an int, unlike the float values around it.
     */
    @SerializedName("muscle_mass_assessment")
    public int muscleMassAssessment;
    @SerializedName("biological_age")
    public float biologicalAge;



    /**
     * Parses text of the form [a,b,...] into exactly 63 floats and returns null, never a partial
     * array, when the brackets are missing, the count is not 63 or any element fails to parse. For
     * example 63 comma-separated numbers give a 63-element array, while 62 give null. A null val
     * throws, because startsWith is called on it.
     */
    public static float[] parseFloatArray(String val) {
        if (!val.startsWith("[") || !val.endsWith("]")) { return null; }
        // Strips the outer brackets and splits on commas; "[]" becomes one element, so it fails
        // the count check. Float.parseFloat trims surrounding whitespace, so elements such as "
        // 2.5" still parse.
        String[] elements = val.substring(1, val.length() - 1).split(",");
        if (elements.length != 63) { return null; }
        float[] res = new float[63];
        for (int i = 0; i < elements.length; i++) {
            try {
                res[i] = Float.parseFloat(elements[i]);
            } catch (Throwable ex) {
                return null;
            }
        }
        return res;
    }

    /**
     * Math.round rounds to the nearest int with halves going up, so 72.5 gives 73 and 72.49 gives
     * 72.
     */
    public int getRoundedHealthScore(){
        return Math.round(healthScore);
    }
}
