package de.lorletec.api.interfaces;

import de.lorletec.api.model.qr.CheckinResult;
import de.lorletec.api.modelnoproguard.SimpleIdResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Checkins at venues and POIs; the caller runs each call and reads the raw answer itself.
 */
public interface BeaconsApi {

    /** Checks the user in at the venue or POI, or out when already checked in there. */
    @POST("beacons/checkin/{id}")
    Call<CheckinResult> checkin(@Path("id") String id, @Header("X-Lang") String xlang);

    /** Like checkin, through the kiosk and with the app's device. */
    @POST("beacons/checkin/{id}")
    Call<CheckinResult> checkinWithDevice(@Path("id") String poi, @Header("X-Lang") String xlang,
                                          @Query("device") String apiDeviceId, @Query("kiosk") String kioskId);

    /** The app devices registered for the hardware device id and the profile. */
    @GET("beacons/devices")
    Call<List<SimpleIdResponse>> getForOwner(@Query("device") String hwDeviceId, @Query("owner") String profileId);
}
