package de.lorletec.utils;

import com.google.gson.Gson;

import de.lorletec.api.ApiFactory;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.gyms.Poi;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies as the backend takes them.
 */
public final class ApiUtils {

    /**
     * Every body is sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private ApiUtils() {
    }

    /** The object as a JSON body, nulls written when asked; null gives no body. */
    public static RequestBody toRequestBody(Object o, boolean serializeNulls) {
        // Null gives no body at all, not the text null.
        if (o == null) {
            return null;
        }
        // A new Gson built from ApiFactory.GSON keeps its settings and adds null output for this
        // call only.
        Gson gson = serializeNulls ? ApiFactory.GSON.newBuilder().serializeNulls().create() : ApiFactory.GSON;
        return RequestBody.create(JSON, gson.toJson(o));
    }

    public static RequestBody toJson(Object o, boolean serializeNulls) {
        return toRequestBody(o, serializeNulls);
    }

    /** A filter for dates from the given one on. */
    public static String toDateFilter(Date date) {
        // Greater-or-equal filter: "$gte:" followed by the UTC text from DateUtils.formatDate.
        return "$gte:" + DateUtils.formatDate(date);
    }

    /** Adds the patch that sets the profile's POI, as a replace or an add. */
    public static void addPatch(List<PatchModel> patches, Poi poi, boolean replace) {
        // poi must not be null; the patch's value is only its id, at path /poi.
        patches.add(new PatchModel(replace ? "replace" : "add", "/poi", poi.getId()));
    }

    /**
     * A body check from the 63 measurements of a body scan (as Bodycheck.parseFloatArray reads
     * them), by index: 0 weight, 1 free fat mass, 2 fat mass, 3 body fat %, 4 skeletal muscle mass,
     * 5 total body water, 6 health score, 7 and 8 body type axes x and y, 9-13 lean mass and 14-18
     * fat mass of right arm, left arm, trunk, right leg and left leg, 19 protein mass, 20 basal
     * metabolic rate, 21 body mass index, 22 muscle mass assessment, 23 biological age; 24-62 are
     * readings a body check does not keep. With pounds set, the masses (0-2, 4, 5, 9-19) come in lb
     * and are turned into kg.
     */
    public static Bodycheck toBodycheck(float[] m, boolean pounds) {
        // Exact kilograms per pound; for example, 150 lb gives 150 × 0.45359237 ≈ 68.04 kg.
        float k = pounds ? 0.45359237f : 1f;
        Bodycheck b = new Bodycheck();
        // m needs at least 24 entries, or this throws ArrayIndexOutOfBoundsException.
        b.weight = m[0] * k;
        b.freeFatMass = m[1] * k;
        b.fmFatMass = m[2] * k;
        b.percentageBodyFat = m[3];
        b.skeletalMuscleMass = m[4] * k;
        b.totalBodyWater = m[5] * k;
        b.healthScore = m[6];
        b.bodyTypeAxisX = m[7];
        b.bodyTypeAxisY = m[8];
        b.rightArmLeanMass = m[9] * k;
        b.leftArmLeanMass = m[10] * k;
        b.trunkLeanMass = m[11] * k;
        b.rightLegLeanMass = m[12] * k;
        b.leftLegLeanMass = m[13] * k;
        b.rightArmFatMass = m[14] * k;
        b.leftArmFatMass = m[15] * k;
        b.trunkFatMass = m[16] * k;
        b.rightLegFatMass = m[17] * k;
        b.leftLegFatMass = m[18] * k;
        b.proteinMass = m[19] * k;
        b.basalMetabolicRate = m[20];
        b.bodyMassIndex = m[21];
        // Rounded half up to a whole number: 2.5 gives 3, 2.49 gives 2.
        b.muscleMassAssessment = Math.round(m[22]);
        b.biologicalAge = m[23];
        return b;
    }
}
