package de.lorletec.api.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the backend's answers: the value stands under each of data, result, payload and
 * body, beside the answer's code and message.
 */
public class BaseApiResponse<T> {

    /**
     * Reads as 0 when the answer has no code.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    /**
     * Each key that is absent from the answer leaves its field null, so callers have to check
     * which one holds the value.
     */
    @SerializedName("data")
    public T data;

    @SerializedName("result")
    public T result;

    @SerializedName("payload")
    public T payload;

    @SerializedName("body")
    public T body;
}
