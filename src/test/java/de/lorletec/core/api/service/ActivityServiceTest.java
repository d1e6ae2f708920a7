/*
 * Tests ActivityService and the activity jobs against the stub backend's "activities" collection,
 * checking that each combination of object type, activity type, target and reference reaches the
 * matching endpoint. Documents are seeded as lenient JSON strings or created through
 * CreateActivityJob, then read back through the service, through GetActivitiesJob or straight from
 * the store. Results are compared as joined strings of bodies or fields, so a wrong branch shows
 * as a wrong or missing entry. Later tests cover comments, ratings and counts, then saved, hidden
 * and reported marks, shout-outs, member uploads and patch updates for a registered user.
 */
package de.lorletec.core.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorletec.BackendTest;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.core.api.interfaces.ActivityApi.ActivityPatchBody;
import de.lorletec.core.api.interfaces.ActivityApi.ActivityRequest;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.auth.UserRegistrationData;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

import stubbackend.Store;
import stubbackend.StubBackend.Reply;

public class ActivityServiceTest extends BackendTest {

    private static final ObjectType NEWS = ObjectType.NEWS;
    private static final ActivityApiType PHOTOS = ActivityApiType.PHOTOS;
    private static final ActivityApiType RATINGS = ActivityApiType.RATINGS;

    /**
     * JsonParser.parseString parses leniently, so the seeds can use single quotes and unquoted
     * keys.
     */
    private void put(String... docs) {
        for (String json : docs) {
            backend.store.insert("activities", JsonParser.parseString(json).getAsJsonObject());
        }
    }

    private static String fields(JsonObject d) {
        // Missing fields become null, which the joiner writes as "null"; a document with only a
        // target "t1" gives "null/t1/null/null/null/null".
        return Stream.of("objectType", "target", "type", "related", "reference", "no_project").map(k -> Store.text(d.get(k)))
                .collect(Collectors.joining("/"));
    }

    private static String bodies(List<UserActivity> list) {
        return list.stream().map(a -> a.body).collect(Collectors.joining(","));
    }

    private JsonObject create(ObjectType ot, ActivityApiType type, String id, String related, long ref, String distribution)
            throws Exception {
        // Every created activity gets body "hi"; the job's result id is used to look the stored
        // document up again.
        CreateActivityJob.CreateActivityJobParams p = new CreateActivityJob.CreateActivityJobParams("c");
        p.objectType = ot;
        p.activityType = type;
        p.id = id;
        p.relatedId = related;
        p.actReference = ref;
        p.distributionTarget = distribution;
        p.body = "hi";
        return backend.store.find("activities", runOne(p.createJob()).result.id);
    }

    private String activities(String target, ObjectType ot, String id, ActivityApiType type, String reference) throws Exception {
        GetActivitiesJob.GetActivitiesJobParams p = new GetActivitiesJob.GetActivitiesJobParams("g");
        p.target = target;
        p.objectType = ot;
        p.id = id;
        p.activityType = type;
        p.referenceId = reference;
        return bodies(runOne(p.createJob()).result);
    }

    private static ActivityRequest request(ObjectType ot, String target, ActivityApiType type, String reference) {
        ActivityRequest r = new ActivityRequest(ot, target, type);
        r.referenceId = reference;
        return r;
    }

    @Test
    public void eachCreateBranchReachesItsEndpointAndReadsBack() throws Exception {
        ActivityService service = app.getComponent().activityService();
        JsonObject a = create(null, null, "t1", "r1", 0, null);
        JsonObject b = create(null, RATINGS, "t1", "r1", 0, null);
        assertEquals("null/t1/null/null/null/null", fields(a));
        assertEquals("null/t1/ratings/r1/null/null", fields(b));
        // For ACT the related id becomes the target and the reference is stored, while the given
        // id "ignored" is not used.
        assertEquals("act/pro::1/null/null/42/null", fields(create(ObjectType.ACT, null, "ignored", "pro::1", 42, null)));
        JsonObject d = create(NEWS, PHOTOS, "n1", null, 0, "all");
        // A distribution target stores the target and sets no_project to true; without one,
        // no_project stays unset.
        assertEquals("news/n1/photos/null/null/true", fields(d));
        assertEquals("all", d.get("distribution_target").getAsString());
        assertEquals("news/n1/photos/null/null/null", fields(create(NEWS, PHOTOS, "n1", null, 0, null)));

        assertEquals(Store.text(a.get("_id")), service.get(request(null, "t1", null, null)).id);
        // No activity targets "none", so get returns null.
        assertNull(service.get(request(null, "none", null, null)));
        assertEquals(Store.text(b.get("_id")), service.getListWithFlags(request(null, "t1", RATINGS, null), 0, 10).get(0).id);
        // Both NEWS/PHOTOS activities created above on "n1" are counted.
        assertEquals(2, service.getListWithoutFlags(request(NEWS, "n1", PHOTOS, null), 0, 10, null).size());
        assertEquals(42, service.getGoogleFitImportedActivities("pro::1", "act").get(0).reference);
    }

    @Test
    public void eachGetActivitiesBranchReachesItsEndpoint() throws Exception {
        put("{target:'t1',body:'1'}", "{target:'x1',type:'photos',body:'2'}",
                "{objectType:'news',target:'n2',type:'photos',reference:'ref1',body:'3'}",
                "{objectType:'news',target:'n1',type:'ratings',body:'4'}");
        // When a target is given it wins: the result is "1" although the other arguments match
        // document "4".
        assertEquals("1", activities("t1", NEWS, "n1", RATINGS, null));
        assertEquals("2", activities(null, null, "x1", PHOTOS, null));
        // Without target and id, the object type, activity type and reference select document "3".
        assertEquals("3", activities(null, NEWS, null, PHOTOS, "ref1"));
        assertEquals("4", activities(null, NEWS, "n1", RATINGS, null));
    }

    @Test
    public void eachDeleteBranchReachesItsEndpoint() {
        put("{_id:'a1',body:'1'}", "{objectType:'news',target:'n2',body:'2'}", "{target:'t3',type:'photos',body:'3'}",
                "{objectType:'news',target:'n4',type:'photos',body:'4'}", "{target:'t5',type:'photos',reference:'r',body:'5'}",
                "{target:'t5',type:'photos',reference:'k',body:'5k'}", "{objectType:'news',target:'n6',type:'photos',reference:'r',body:'6'}",
                "{objectType:'news',target:'n6',type:'photos',reference:'k',body:'6k'}");
        ActivityService service = app.getComponent().activityService();
        // Deleting by id "a1" succeeds although the reference "r" matches nothing on that
        // document.
        service.delete(request(null, "a1", null, "r"));
        service.delete(request(NEWS, "n2", null, "r"));
        service.delete(request(null, "t3", PHOTOS, null));
        service.delete(request(NEWS, "n4", PHOTOS, null));
        // With a type and a reference, only documents whose reference is "r" go, so "5k" and "6k"
        // remain.
        service.delete(request(null, "t5", PHOTOS, "r"));
        service.delete(request(NEWS, "n6", PHOTOS, "r"));
        assertEquals("5k,6k", backend.store.list("activities").stream().map(o -> Store.text(o.get("body"))).collect(Collectors.joining(",")));
    }

    @Test
    public void commentsCountsAndRatings() {
        ActivityService service = app.getComponent().activityService();
        put("{_id:'c1',objectType:'news',target:'n1',type:'photos',body:'Great'}",
                "{objectType:'news',target:'n1',type:'ratings',body:'3'}", "{objectType:'news',target:'n1',type:'ratings',body:'5'}");
        assertEquals("Great", service.getActivityComment(NEWS, PHOTOS, "n1", "c1"));
        // An unknown comment id gives "" rather than null.
        assertEquals("", service.getActivityComment(NEWS, PHOTOS, "n1", "c9"));
        // The "-body" sort orders the ratings by body, highest first: "5,3".
        assertEquals("5,3", bodies(service.getRatings(request(NEWS, "n1", RATINGS, null), 0, 10, "-body")));
        assertEquals(2, service.getCount(NEWS, RATINGS, "n1"));
        // Replaces the count endpoint with an empty envelope; getCount then reports 0.
        backend.on("GET", "activities/object/*/*/*/count", r -> Reply.envelope(null));
        assertEquals(0, service.getCount(NEWS, RATINGS, "n1"));
    }

    @Test
    public void savedHiddenReportedShoutoutsMemberStuffAndUpdate() {
        String uid = app.getComponent().authService().register(new UserRegistrationData("ann", "pw", "ann@example.org")).getProfileId();
        ActivityService service = app.getComponent().activityService();
        put("{_id:'p1',body:'post'}", "{_id:'p2',body:'other'}");
        service.save("p1");
        service.save("p2");
        // Page 1 with size 1 returns the second saved post, so pages count from zero.
        assertEquals("other", bodies(service.getSaved(uid, 1, 1)));
        // unsaving leaves another member's mark
        backend.store.insert("activities/p1/saved", JsonParser.parseString("{owner:'pro::other'}").getAsJsonObject());
        service.unSave("p1");
        assertEquals("other", bodies(service.getSaved(uid, 0, 10)));
        // Only the caller's mark is removed; the mark of "pro::other" stays.
        assertEquals(1, backend.store.list("activities/p1/saved").size());
        service.hide("p2");
        assertEquals(1, backend.store.list("activities/p2/hidden").size());
        service.unhide("p2");
        assertTrue(backend.store.list("activities/p2/hidden").isEmpty());
        service.report("p1");
        // The report is stored with the signed-in user as owner.
        assertEquals(uid, backend.store.list("activities/p1/reports").get(0).get("owner").getAsString());

        service.addShoutoutsMedia(uid, "Gym", "Hello", null, "http://photo", MediaTypeEnum.IMAGE, null, null);
        service.addShoutoutsMedia(new Media(), MediaTypeEnum.IMAGE, null, "m1");
        // Both shout-out overloads add an entry that the home-screen list returns.
        assertEquals(2, service.getShoutOutsHomeScreen(0, 10).size());
        assertEquals("Hello", backend.store.list("shoutouts").get(0).get("body").getAsString());

        put("{type:'upload',body:'old',created:'2024-01-01T00:00:00.000Z',rating:5}",
                "{type:'upload',body:'new',created:'2025-01-01T00:00:00.000Z',rating:1}", "{type:'photos',body:'x',rating:9}");
        // Only "upload" activities count as member stuff; true sorts by created date newest first,
        // false oldest first, and the "photos" entry is left out.
        assertEquals("new,old", bodies(service.getMemberStuff(0, 10, true)));
        assertEquals("old", bodies(service.getMemberStuff(1, 1, true)));
        assertEquals("old,new", bodies(service.getMemberStuff(0, 10, false)));

        ActivityPatchBody patch = new ActivityPatchBody();
        // A JSON Patch "replace" on "/body" changes the stored body, which getById then returns.
        patch.add(new PatchModel("replace", "/body", "edited"));
        assertTrue(service.updateActivity("p1", patch));
        assertEquals("edited", service.getById("p1").body);
    }
}
