/*
 * Holds an op name, a target path and a value, which Gson writes under those JSON keys; the value
 * may be any object Gson can write.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One JSON Patch operation.
 */
public class PatchModel {

    @SerializedName("op")
    public String op;

    @SerializedName("path")
    public String path;

    @SerializedName("value")
    public Object value;

    public PatchModel(String op, String path, Object value) {
        this.op = op;
        this.path = path;
        this.value = value;
    }
}
