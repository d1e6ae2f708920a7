package de.lorletec.utils;

import com.google.gson.Gson;

import de.lorletec.api.ApiFactory;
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

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private ApiUtils() {
    }

    /** The object as a JSON body, nulls written when asked; null gives no body. */
    public static RequestBody toRequestBody(Object o, boolean serializeNulls) {
        if (o == null) {
            return null;
        }
        Gson gson = serializeNulls ? ApiFactory.GSON.newBuilder().serializeNulls().create() : ApiFactory.GSON;
        return RequestBody.create(JSON, gson.toJson(o));
    }

    public static RequestBody toJson(Object o, boolean serializeNulls) {
        return toRequestBody(o, serializeNulls);
    }

    /** A filter for dates from the given one on. */
    public static String toDateFilter(Date date) {
        return "$gte:" + DateUtils.formatDate(date);
    }

    /** Adds the patch that sets the profile's POI, as a replace or an add. */
    public static void addPatch(List<PatchModel> patches, Poi poi, boolean replace) {
        patches.add(new PatchModel(replace ? "replace" : "add", "/poi", poi.getId()));
    }
}
