/*
 * Exercises the livestream and bodycheck jobs and the course service against the backend that
 * BackendTest provides. Each test seeds documents into the backend's store, runs jobs through
 * runOne and asserts on the events they give back. It then reads the store to see what the
 * services wrote there. It relies on seed data holding one featured livestream, the livestream
 * "lvs::2" and that backend's signed-in profile "pro::7".
 */
package de.lorletec.core.jobs.livestreams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorletec.BackendTest;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.model.auth.UserRegistrationData;
import de.lorletec.core.model.courses.Livestream;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;

import stubbackend.StubBackend.Reply;

public class LivestreamAndBodycheckTest extends BackendTest {

    /**
     * Gson's parseString reads leniently, so the tests can write JSON with unquoted keys and
     * single quotes.
     */
    private void put(String collection, String json) {
        backend.store.insert(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void livestreamsListedReadAndRefusalsGiveNull() throws Exception {
        GetLivestreamsJob.GetLivestreamsJobParams params = new GetLivestreamsJob.GetLivestreamsJobParams("ls");
        params.featured = true;
        BaseEventIdJobEvent<List<Livestream>> event = runOne(params.createJob());
        assertTrue(event instanceof GetLivestreamsJob.OnGetLivestreamsEvent);
        assertEquals(1, event.result.size());
        assertEquals("Morning yoga", event.result.get(0).title);
        // running: started and not ended
        String live = "',featured:true,active:true,gym_active:true,start:'2020-01-01T00:00:00Z',end:'20";
        put("livestreams", "{title:'Now" + live + "99-01-01T00:00:00Z'}");
        put("livestreams", "{title:'Ended" + live + "20-01-01T01:00:00Z'}");
        // The running flag is added to featured. With both flags set, only "Now" is expected, not
        // the seeded featured livestream or "Ended".
        params.running = true;
        event = runOne(params.createJob());
        assertEquals(1, event.result.size());
        assertEquals("Now", event.result.get(0).title);

        CourseService service = app.getComponent().courseService();
        assertEquals("HIIT", service.getLivestream("lvs::2", "pro::7", "poi::1", false).title);
        // An unknown id gives null from getLivestream instead of an exception.
        assertNull(service.getLivestream("lvs::9", "pro::7", "poi::1", false));
        // Once the list route answers 500, the job's event has neither a result nor an error.
        // GetAlbumJob in MediaJobsTest behaves differently: its refusal reaches the event's error.
        backend.on("GET", "livestreams", r -> Reply.error(500, 500, "down"));
        event = runOne(params.createJob());
        assertNull(event.result);
        assertNull(event.error);

        put("courses", "{_id:'crs::1',poi:'poi::1',title:'Spinning'}");
        assertEquals("Spinning", service.getCourse("poi::1", "crs::1").title);
    }

    @Test
    public void livestreamActionsRecorded() {
        CourseService service = app.getComponent().courseService();
        // The second argument is stored as the join document's "demo" field, still as the string
        // "true".
        service.joinLivestream("lvs::1", "true");
        service.leaveLivestream("lvs::1", "true");
        assertEquals("true", backend.store.list("livestreams/lvs::1/join").get(0).get("demo").getAsString());
        assertEquals(1, backend.store.list("livestreams/lvs::1/leave").size());

        HrEventData hr = new HrEventData();
        hr.hr = 128;
        // The heart-rate document carries the profile id passed here as its "user" field.
        service.livestreamSendHrJob("lvs::1", "pro::7", hr);
        JsonObject sent = backend.store.list("livestreams/lvs::1/hr").get(0);
        assertEquals(128, sent.get("hr").getAsInt());
        assertEquals("pro::7", sent.get("user").getAsString());

        service.markLivestreamAsViewed("lvs::1");
        assertEquals(1, backend.store.list("livestreams/lvs::1/viewed").size());
        backend.on("POST", "livestreams/*/viewed", r -> Reply.error(500, 500, "down"));
        // There is no assertion after the failing route, so this call only has to return without
        // throwing.
        service.markLivestreamAsViewed("lvs::1");
    }

    @Test
    public void bodycheckCreatedFromMeasurementsAndLoaded() throws Exception {
        // Registering signs a user in, and the scan below belongs to another owner. The load at
        // the end expects exactly one scan, so that foreign scan must be left out.
        app.getComponent().authService().register(new UserRegistrationData("anna", "pw", "a@example.org"));
        put("bodyscans", "{owner:'pro::other',weight:80}");
        // Builds "[1,2,...,63]", so each measurement equals its one-based position. The stored
        // fields then show which position each one came from: body fat from the 4th, left leg fat
        // mass from the 19th and muscle mass assessment from the 23rd.
        float[] measurements = Bodycheck.parseFloatArray(IntStream.rangeClosed(1, 63).mapToObj(String::valueOf)
                .collect(Collectors.joining(",", "[", "]")));
        BaseEventIdJobEvent<List<Bodycheck>> created = runOne(BodycheckJob.createParams("bc").withMode(1)
                .withMeasurements(measurements).createJob());
        assertTrue(created instanceof BodycheckJob.OnBodycheckJobEvent);
        assertNull(created.error);
        // Index 1 because the foreign scan inserted above sits first in the collection.
        JsonObject stored = backend.store.list("bodyscans").get(1);
        assertEquals(4, stored.get("percentage_body_fat").getAsInt());
        assertEquals(19, stored.get("left_leg_fat_mass").getAsInt());
        assertEquals(23, stored.get("muscle_mass_assessment").getAsInt());

        // Params without mode or measurements load the scans. Weight 1 and biological age 24 come
        // from the 1st and 24th measurements of the scan created above.
        List<Bodycheck> list = runOne(BodycheckJob.createParams("bc").createJob()).result;
        assertEquals(1, list.size());
        assertEquals(1f, list.get(0).weight, 0f);
        assertEquals(24f, list.get(0).biologicalAge, 0f);
    }
}
