/*
 * Declares two Retrofit POST calls that put a device id into the path, one under register and one
 * under logout; neither carries response data.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;

import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Push notification endpoints of the devices.
 */
public interface SnsApi {

    @POST("sns/{id}/register")
    BaseApiResponse<Void> register(@Path("id") String deviceId);

    @POST("sns/{id}/logout")
    BaseApiResponse<Void> deviceLogout(@Path("id") String deviceId);
}
