/*
 * Runs one checkin request on a WorkManager background thread and reports the outcome as app
 * broadcasts. doWork reads the input Data and picks either the venue path or the POI path. Both
 * paths build a BeaconsApi through createBeaconsApi, which can fall back to tokens stored in the
 * "new_prefs" preferences, and the POI path may first resolve a device id through loadApiDeviceId,
 * which caches it there. Every executed call ends in handleCheckinResponse, which turns the HTTP
 * result into one broadcast action and, for a checkin, an optional notification. Requests use
 * execute, so the worker thread blocks until each answer arrives.
 */
package de.lorletec.api.job;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.lorletec.api.ApiFactory;
import de.lorletec.api.beacons.BeaconsNotifications;
import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.api.model.qr.CheckinResult;
import de.lorletec.api.modelnoproguard.SimpleIdResponse;
import de.lorletec.common.utils.ConfigReflect;
import de.lorletec.common.utils.CrashlyticsUtils;
import de.lorletec.common.utils.Empty;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Worker that performs a venue or POI checkin in the background and broadcasts the result.
 */
public class SendBeaconDataWorkerJob extends Worker {

    /**
     * Cached per worker instance by getSharedPrefs and null until first needed.
     */
    private SharedPreferences sharedPreferences;

    public SendBeaconDataWorkerJob(@NonNull Context ctx, @NonNull WorkerParameters parameters) {
        super(ctx, parameters);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Data data = getInputData();
        final String venueId = data.getString("EXTRA_VENUE_UUID");
        final String authToken = data.getString("EXTRA_AUTH_TOKEN");
        final String country = data.getString("EXTRA_AUTH_PROJECT");
        final String language = data.getString("EXTRA_XLANG");
        // A blank language is normalised to null before it is passed to the API calls.
        final String xlang = Empty.isEmpty(language) ? null : language;
        // A non-empty venue id takes priority, and the POI, kiosk and device extras are then
        // ignored.
        if (!Empty.isEmpty(venueId)) {
            return checkinByVenue(authToken, xlang, country, venueId, data);
        }
        return checkinByPoi(authToken, xlang, country, data);
    }

    private Result checkinByVenue(String authToken, String xlang, String country, String venueId, Data data) {
        BeaconsApi beaconsApi = createBeaconsApi(authToken, country);
        // With no factory and no usable token this path reports failure, while the POI path
        // returns success in the same case.
        if (beaconsApi == null) {
            return Result.failure();
        }

        return handleCheckinResponse(beaconsApi.checkin(venueId, xlang), data);
    }

    private SharedPreferences getSharedPrefs(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    private Result handleCheckinResponse(@NonNull Call<CheckinResult> call, Data data) {
        try {
            // Blocking call; an IOException is caught below and reported as a checkin error
            // broadcast.
            final Response<CheckinResult> response = call.execute();
            Context context = getApplicationContext();

            if (!response.isSuccessful()) {
                //Error handling
                if (response.errorBody() != null) {
                    // string() reads the whole error body once, and the later checks reuse this
                    // string.
                    String errorJson = response.errorBody().string();
                    //check for "Device is not approved for checkins", 4916
                    if (errorJson.contains("4916")) {
                        context.sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_DEVICE_NOT_APPROVED"));
                    } else {
                        Intent intent = new Intent("de.lorletec.ACTION_CHECKIN_ERROR");
                        // Parsing is best effort: on malformed JSON the exception and the raw body
                        // are logged, and the error broadcast still goes out without extras.
                        try {
                            Gson gson = new GsonBuilder().create();
                            CheckinResult result = gson.fromJson(errorJson, CheckinResult.class);
                            if (result != null) {
                                intent.putExtra("EXTRA_CODE", result.code);
                                // A structured desc_obj wins over the plain message, and
                                // EXTRA_TITLE gets the message only when desc_obj is absent.
                                if (result.desc_obj != null) {
                                    intent.putExtra("EXTRA_TITLE", result.desc_obj.title);
                                    intent.putExtra("EXTRA_SUBTITLE", result.desc_obj.sub_title);
                                } else if (!Empty.isEmpty(result.message)) {
                                    intent.putExtra("EXTRA_TITLE", result.message);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            CrashlyticsUtils.logException(e);
                            CrashlyticsUtils.log(errorJson);
                        }

                        context.sendBroadcast(intent);
                    }
                } else {
                    context.sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_ERROR"));
                }

            } else {
                // A null body counts as a checkin, not a checkout, because only is_out true
                // selects the OUT action.
                CheckinResult result = response.body();
                //Check if its a checkin or a checkout
                if (result != null && result.is_out) {
                    //Checkout event
                    context.sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_SUCCESS_OUT"));
                } else {
                    Intent callback = new Intent("de.lorletec.ACTION_CHECKIN_SUCCESS_IN");
                    // The notification depends on the key being present, not on its value, and
                    // both flags default to false.
                    if (data.getKeyValueMap().containsKey("EXTRA_NOTIF_SUBJECT")) {
                        BeaconsNotifications.showNotification(context, data.getString("EXTRA_NOTIF_SUBJECT"), data.getBoolean("EXTRA_NOTIF_ARG1", false), data.getBoolean("EXTRA_NOTIF_ARG2", false));
                    }
                    context.sendBroadcast(callback);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            getApplicationContext().sendBroadcast(new Intent("de.lorletec.ACTION_CHECKIN_ERROR"));
            // Network errors still return success, so WorkManager does not retry; every path of
            // this method returns success.
            return Result.success();
        }

        return Result.success();
    }

    private Result checkinByPoi(String authToken, String xlang, String country, Data data) {
        final String poi = data.getString("EXTRA_POI_ID");
        final String kioskId = data.getString("EXTRA_KIOSK_ID");
        String apiDeviceId = data.getString("EXTRA_APP_DEVICE_ID");

        // Without a POI id nothing is sent and the work is marked successful.
        if (Empty.isEmpty(poi)) {
            return Result.success();
        }

        BeaconsApi beaconsApi = createBeaconsApi(authToken, country);
        if (beaconsApi == null) {
            return Result.success();
        }

        // Without a kiosk no device id is needed.
        if (Empty.isEmpty(kioskId)) {
            //No kiosk selected -> plain checkin
            return handleCheckinResponse(beaconsApi.checkin(poi, xlang), data);

        } else {
            // An id passed in the input Data is used as is; otherwise the cached or server-loaded
            // one is tried.
            if (Empty.isEmpty(apiDeviceId)) {
                apiDeviceId = loadApiDeviceId(beaconsApi, data);
                if (Empty.isEmpty(apiDeviceId)) {
                    //No device id was loaded -> fall back to plain checkin
                    return handleCheckinResponse(beaconsApi.checkin(poi, xlang), data);
                }
            }

            return handleCheckinResponse(beaconsApi.checkinWithDevice(poi, xlang, apiDeviceId, kioskId), data);
        }
    }

    private BeaconsApi createBeaconsApi(String authToken, String country) {
        // An existing factory instance is reused as is, so authToken and country are only
        // consulted when it is null.
        ApiFactory factory = ApiFactory.getInstance();
        if (factory == null) {
            Context context = getApplicationContext();
            String baseUrl = ConfigReflect.getConfigString("BASE_URL");
            // A missing token replaces both token and country with the stored values, even when a
            // country was passed in.
            if (Empty.isEmpty(authToken)) {
                SharedPreferences prefs = getSharedPrefs(context);
                authToken = prefs.getString("AUTH_TOKEN", "");
                country = prefs.getString("COUNTRY_PROJECT", "");
            }

            // If there is still no token, null is returned, and callers treat that as no API
            // available.
            if (Empty.isEmpty(authToken)) {
                return null;
            }

            factory = ApiFactory.create(authToken, country, baseUrl, context.getCacheDir());
        }

        return factory.getBeaconsApi();
    }

    @Nullable
    private String loadApiDeviceId(BeaconsApi beaconsApi, Data data) {
        SharedPreferences prefs = getSharedPrefs(getApplicationContext());
        // A cached id skips the server lookup entirely.
        String apiDeviceId = prefs.getString("API_DEVICE_ID", null);

        if (Empty.isEmpty(apiDeviceId)) {
            try {
                String profileId = prefs.getString("PROFILE_ID", null);
                if (Empty.isEmpty(profileId)) {
                    return null;
                }

                final String deviceId = data.getString("EXTRA_HW_DEVICE_ID");
                if (Empty.isEmpty(deviceId)) {
                    return null;
                }

                // Blocking lookup of the device records for this hardware id and profile.
                Response<List<SimpleIdResponse>> idResponse = beaconsApi.getForOwner(deviceId, profileId).execute();
                if (!idResponse.isSuccessful()) {
                    return null;
                }

                List<SimpleIdResponse> body = idResponse.body();
                // Only the first list element is used, so an empty list or a null first entry
                // yields null.
                if (Empty.isEmptyList(body) || body.get(0) == null) {
                    return null;
                }
                apiDeviceId = body.get(0).id;
                if (Empty.isEmpty(apiDeviceId)) {
                    return null;
                }

                // The id is persisted so that later runs skip the lookup.
                prefs.edit().putString("API_DEVICE_ID", apiDeviceId).apply();
            } catch (IOException e) {
                // After an IOException apiDeviceId still holds the empty cached value, so the
                // caller falls back to a plain checkin.
                e.printStackTrace();
            }
        }

        return apiDeviceId;
    }
}
