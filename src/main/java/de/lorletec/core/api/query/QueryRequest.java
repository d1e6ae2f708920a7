package de.lorletec.core.api.query;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A query the backend runs on a collection: conditions per field (as in list filters), sort and
 * paging.
 */
public class QueryRequest {

    /**
     * A LinkedHashMap, so the conditions are serialised in the order they were put.
     */
    @SerializedName("where")
    public Map<String, String> where = new LinkedHashMap<>();

    @SerializedName("sort")
    public String sort;

    @SerializedName("page")
    public Integer page;

    @SerializedName("limit")
    public Integer limit;
}
