/*
 * Wraps a JSON request body built once, adding a silent flag.
 */
package de.lorletec.api;

import de.lorletec.utils.ApiUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A JSON body that also tells whether the local update it causes is silent.
 */
public class DetailedRequestBody extends RequestBody {

    /**
     * This flag exists only on the Java object and is never written into the bytes sent, because
     * each override delegates to json.
     */
    public final boolean silent;
    private final RequestBody json;

    public DetailedRequestBody(Object body, boolean silent) {
        this.json = ApiUtils.toRequestBody(body, false);
        this.silent = silent;
    }

    @Override
    public MediaType contentType() {
        return json.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return json.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        json.writeTo(sink);
    }
}
