/*
 * Runs the beacon check-in worker synchronously against the stub backend and checks three results:
 * the broadcasts it sends, the notifications it posts and the checkins the backend stores. Each
 * test builds worker input as a Data.Builder, runs it through work() and reads the broadcast
 * actions with their shared prefix stripped. Repeated runs for the same place toggle between
 * check-in and check-out, so the expected action lists alternate. Most tests register a user
 * first, because the unsigned case is itself one of the refusals under test.
 */
package de.lorletec.api.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.google.gson.JsonObject;

import de.lorletec.BackendTest;
import de.lorletec.api.ApiFactory;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.model.auth.UserRegistrationData;
import de.lorletec.core.store.Prefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubbackend.Store;

public class SendBeaconDataWorkerJobTest extends BackendTest {

    /**
     * Prefix of every broadcast action, so actions() turns "de.lorletec.ACTION_CHECKIN_SUCCESS_IN"
     * into "SUCCESS_IN".
     */
    private static final String A = "de.lorletec.ACTION_CHECKIN_";

    private ListenableWorker.Result work(Data.Builder input) {
        // The Runnable::run executor and the direct doWork() call make the worker finish on the
        // test thread before the assertions run.
        return TestWorkerBuilder.from(app, SendBeaconDataWorkerJob.class, Runnable::run)
                .setInputData(input.build()).build().doWork();
    }

    /**
     * Every POI check-in in these tests uses the same POI id, so consecutive calls toggle the same
     * check-in state.
     */
    private static Data.Builder poi(String kiosk) {
        return new Data.Builder().putString("EXTRA_POI_ID", "poi::1").putString("EXTRA_KIOSK_ID", kiosk);
    }

    /**
     * Registering also signs the user in; the returned profile id is what the backend records as
     * the checkin's user.
     */
    private String signIn() {
        return app.getComponent().authService().register(new UserRegistrationData("anna", "pw", "a@example.org")).getProfileId();
    }

    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        broadcasts().forEach(i -> actions.add(i.getAction().replace(A, "")));
        return actions;
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Assumes at least one checkin is stored; with an empty list, get(-1) throws.
     */
    private JsonObject lastCheckin() {
        List<JsonObject> checkins = backend.store.list("checkins");
        return checkins.get(checkins.size() - 1);
    }

    @Test
    public void venueCheckinTogglesAndNotifiesOnlyWithSubject() {
        signIn();
        Data.Builder venue = new Data.Builder().putString("EXTRA_VENUE_UUID", "ven::1")
                .putString("EXTRA_POI_ID", "poi::1");
        assertEquals(ListenableWorker.Result.success(), work(venue));
        // The same builder is reused, so the second and third runs carry the subject, but only the
        // third run is a check-in.
        venue.putString("EXTRA_NOTIF_SUBJECT", "Studio").putBoolean("EXTRA_NOTIF_ARG1", true);
        work(venue);
        // The second run is a check-out, and the test expects no notification from it even though
        // a subject is set.
        assertTrue(notifications().isEmpty());
        work(venue);
        assertEquals(List.of("SUCCESS_IN", "SUCCESS_OUT", "SUCCESS_IN"), actions());
        assertEquals("ven::1", Store.text(lastCheckin().get("place")));
        assertEquals(1, notifications().size());
        assertEquals("Studio", shadowOf(notifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void poiCheckinSendsTheOwnersDeviceWithTheKiosk() {
        String me = signIn();
        Prefs prefs = new Prefs(app);
        // A different profile id in preferences does not change the checkin's user, which stays
        // the registered profile.
        prefs.putString("PROFILE_ID", "pro::1");
        work(poi(null));
        assertNull(Store.text(lastCheckin().get("device")));
        assertEquals(me, Store.text(lastCheckin().get("user")));
        // the member count follows the caller's checkins
        PoiService pois = app.getComponent().poiService();
        assertEquals(1, pois.getCheckedInMembersCount("poi::1"));

        // An unknown hardware id gives no device and stores no device id in preferences; this run
        // is a check-out, so the member count falls to 0.
        work(poi("kio::1").putString("EXTRA_HW_DEVICE_ID", "hw-unknown"));
        assertNull(Store.text(lastCheckin().get("device")));
        assertEquals(0, pois.getCheckedInMembersCount("poi::1"));
        assertFalse(prefs.contains("API_DEVICE_ID"));

        work(poi("kio::1").putString("EXTRA_HW_DEVICE_ID", "hw-1"));
        assertEquals("dev::1", Store.text(lastCheckin().get("device")));
        assertEquals("kio::1", Store.text(lastCheckin().get("kiosk")));
        // A known hardware id resolves to "dev::1", which is sent with the kiosk and kept in
        // preferences.
        assertEquals("dev::1", prefs.getString("API_DEVICE_ID"));

        work(poi("kio::2").putString("EXTRA_HW_DEVICE_ID", "hw-unknown"));
        // When a later hardware id cannot be resolved, the device id saved in preferences is still
        // sent.
        assertEquals("dev::1", Store.text(lastCheckin().get("device")));
        assertEquals(List.of("SUCCESS_IN", "SUCCESS_OUT", "SUCCESS_IN", "SUCCESS_OUT"), actions());
    }

    @Test
    public void refusalsBroadcastTheirError() {
        Data.Builder venue = new Data.Builder().putString("EXTRA_VENUE_UUID", "ven::1");
        // No user is signed in yet, so this run is refused with 401 and no subtitle.
        work(venue);
        signIn();
        // An app device id that is not approved gives its own error action rather than the generic
        // "ERROR".
        work(poi("kio::1").putString("EXTRA_APP_DEVICE_ID", "dev::2"));
        work(venue.putString("EXTRA_VENUE_UUID", "ven::missing"));
        assertEquals(List.of("ERROR", "DEVICE_NOT_APPROVED", "ERROR"), actions());

        Intent unsigned = broadcasts().get(0);
        assertEquals(401, unsigned.getIntExtra("EXTRA_CODE", 0));
        assertEquals("Not signed in", unsigned.getStringExtra("EXTRA_TITLE"));
        assertFalse(unsigned.hasExtra("EXTRA_SUBTITLE"));
        Intent unknown = broadcasts().get(2);
        assertEquals(404, unknown.getIntExtra("EXTRA_CODE", 0));
        assertEquals("Unknown place", unknown.getStringExtra("EXTRA_TITLE"));
        assertEquals("This code belongs to no venue or POI", unknown.getStringExtra("EXTRA_SUBTITLE"));
        // None of the three refused requests stores a checkin.
        assertTrue(backend.store.list("checkins").isEmpty());
    }

    @Test
    public void noTokenAnywhereSendsNothing() throws Exception {
        // Clears ApiFactory's static "instance" field by reflection, so the worker finds neither a
        // cached factory nor a signed-in user.
        Field instance = ApiFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // With an auth project but no token, the venue run returns failure, and neither run sends
        // a broadcast or stores a checkin.
        assertEquals(ListenableWorker.Result.failure(),
                work(new Data.Builder().putString("EXTRA_VENUE_UUID", "ven::1").putString("EXTRA_AUTH_PROJECT", "proj")));
        work(poi(null));
        assertTrue(broadcasts().isEmpty());
        assertTrue(backend.store.list("checkins").isEmpty());
    }
}
