/*
 * Registers a device and looks up devices by uuid and owner; unlike register, the lookup is parsed
 * straight into DeviceList rather than into a BaseApiResponse wrapper.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.device.Device;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceApi {

    /** The devices found, under items. */
    class DeviceList {
        @SerializedName("items")
        public List<Device> items;
    }

    @POST("devices")
    BaseApiResponse<Device> register(@Body Device device);

    @GET("devices/owner")
    DeviceList getForOwner(@Query("device") String deviceUuid, @Query("owner") String owner);
}
