/*
 * Extends Poi with the category Gson reads, and offers static helpers that widen one POI or a list
 * of them to plain Poi values.
 */
package de.lorletec.core.model.gyms;

import com.google.gson.annotations.SerializedName;

import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A POI read with its category joined in.
 */
public class PoiWithCat extends Poi {

    @SerializedName("category")
    public Category category;

    public static Poi toPoi(PoiWithCat p) {
        return p;
    }

    /**
     * Null input gives an empty list rather than null, as in the list overload below.
     */
    public static List<Poi> toPoiList(PoiWithCat p) {
        List<Poi> list = new ArrayList<>();
        if (p != null) {
            list.add(p);
        }
        return list;
    }

    public static List<Poi> toPoiList(List<PoiWithCat> pois) {
        List<Poi> list = new ArrayList<>();
        if (pois != null) {
            list.addAll(pois);
        }
        return list;
    }
}
