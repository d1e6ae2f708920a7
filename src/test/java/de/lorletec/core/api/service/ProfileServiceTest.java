/*
 * Exercises the profile service against a stub backend. Each test registers the user anna, seeds
 * documents straight into backend.store through put, then checks what the service calls return or
 * write back into the store. Helpers build one-operation JSON patch bodies and activity post
 * bodies, and turn an ApiException into its error code so that failing calls can be asserted as
 * numbers. Jobs are run through runOne from the base test, which gives back the posted event so
 * that its type and result can be checked.
 */
package de.lorletec.core.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorletec.BackendTest;
import de.lorletec.api.ApiException;
import de.lorletec.api.ApiFactory;
import de.lorletec.api.DetailedRequestBody;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.query.QueryRequest;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob.GetProfileActivitiesParams;
import de.lorletec.core.jobs.profile.GetProfileStreamJob.GetProfileStreamParams;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob.GetProfilesFilteredJobParams;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob.GetVacationParams;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.auth.UserRegistrationData;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaTypeEnum;
import de.lorletec.core.model.media.MediaUploadTypeEnum;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.BodyMeasurement;
import de.lorletec.core.model.user.Gender;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.utils.ApiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;

import stubbackend.StubBackend.Reply;

public class ProfileServiceTest extends BackendTest {

    /**
     * The service is taken from the app component after sign-in.
     */
    private ProfileService svc;
    /**
     * The profile id returned by registration, used both as a service argument and to build store
     * paths such as profiles/<me>/statuses.
     */
    private String me;

    @Before
    public void signIn() {
        me = app.getComponent().authService().register(new UserRegistrationData("anna", "pw", "anna@example.org")).getProfileId();
        svc = app.getComponent().profileService();
    }

    /** Stores a document of the key/value pairs and gives its id. */
    private String put(String collection, Object... kv) {
        JsonObject o = new JsonObject();
        // kv alternates key and value, so put("profiles", "username", "ben", "age", 25) stores
        // {"username":"ben","age":25}. A non-String key throws ClassCastException, and an odd
        // count throws ArrayIndexOutOfBoundsException on the last value.
        for (int i = 0; i < kv.length; i += 2) {
            // Values go through Gson's toJsonTree, so numbers stay JSON numbers and lists become
            // arrays.
            o.add((String) kv[i], ApiFactory.GSON.toJsonTree(kv[i + 1]));
        }
        // The returned id is the one the store put into the inserted document's _id field.
        return backend.store.insert(collection, o).get("_id").getAsString();
    }

    private static RequestBody patch(String path, Object value) {
        // Wraps a single replace operation at path in a list, the JSON-patch form that the
        // service's update calls take as a request body.
        return ApiUtils.toRequestBody(Collections.singletonList(new PatchModel("replace", path, value)), false);
    }

    private static ActivityApi.ActivityPostBody post(String text) {
        // Only body is set; the other fields of the post body keep their defaults.
        ActivityApi.ActivityPostBody b = new ActivityApi.ActivityPostBody();
        b.body = text;
        return b;
    }

    /**
     * Returns the error code carried by an ApiException from the call, or 0 when the call
     * completes. Any other exception is not caught and fails the test, so code(() ->
     * svc.getStatus(me, id)) on a deleted status yields 404.
     */
    private static int code(Runnable call) {
        try {
            call.run();
        } catch (ApiException e) {
            return e.error.code;
        }
        return 0;
    }

    @Test
    public void profileUpdateSyncsLocallyAndAvatarIsSetAndDeleted() {
        assertEquals("anna", svc.getProfile(me, null, null, null, null).username);
        // A null patch body makes updateProfile return null rather than a profile.
        assertNull(svc.updateProfile(me, null, true));
        // With the last argument true, the changed language is also written to the local profile
        // settings, as the next assertion checks.
        assertEquals("de", svc.updateProfile(me, new DetailedRequestBody(Collections.singletonList(
                new PatchModel("replace", "/language", "de")), false), true).language);
        assertEquals("de", app.getComponent().settings().getProfileSettings().language);
        // With false, only the returned profile changes: it reads fr while the local settings
        // still hold de.
        assertEquals("fr", svc.updateProfile(me, patch("/language", "fr"), false).language);
        assertEquals("de", app.getComponent().settings().getProfileSettings().language);

        // The returned media takes its id from the second argument.
        assertEquals("ava::1", svc.updateAvatar("a.png", "ava::1", "me", "image/png", "http://x/a.png").id);
        // The stored profile's media object is read once here and checked again after deleteAvatar
        // without a fresh lookup.
        JsonObject media = backend.store.find("profiles", me).getAsJsonObject("media");
        assertEquals("http://x/a.png", media.getAsJsonObject("thumb").get("url").getAsString());
        svc.deleteAvatar();
        assertFalse(media.has("thumb"));
    }

    @Test
    public void statusesAndActivitiesCreatedListedReadAndDeleted() {
        // An older status dated 2020 is seeded, so getUserStatus has two statuses and must return
        // the newly created one.
        put("profiles/" + me + "/statuses", "body", "old", "created", "2020-01-01T00:00:00.000Z");
        UserActivity status = svc.createStatus(post("hi"), me, true);
        assertEquals("hi", svc.getStatus(me, status.id).body);
        assertEquals(status.id, svc.getUserStatus(me, false).id);
        assertEquals("edited", svc.changeStatus(patch("/body", "edited"), me, status.id).body);
        svc.deleteStatus(me, status.id);
        // After deletion, the single-status lookup fails with 404 instead of returning null.
        assertEquals(404, code(() -> svc.getStatus(me, status.id)));

        // One request object is reused for creating, listing and deleting; its body, referenceId
        // and referenceIds change between calls.
        ProfileApi.ProfileRequestActivity r = new ProfileApi.ProfileRequestActivity();
        r.profileId = me;
        r.profileApiType = ActivityApiType.PHOTOS;
        String[] ids = new String[4];
        for (int i = 0; i < 4; i++) {
            r.body = post("p" + i);
            ids[i] = svc.createAct(r).id;
        }
        assertEquals(4, svc.getList(r, ActivityType.PHOTO, 1, 10).size());
        // The overload that takes a sort limits the page to 3, so one of the four photos is left
        // out.
        assertEquals(3, svc.getList(r, null, null, Sort.CREATED_DESC, 1, 3).size());
        // A single referenceId deletes one activity.
        r.referenceId = ids[0];
        svc.delete(r);
        // referenceId still holds the already deleted ids[0] while referenceIds names two more;
        // afterwards only p3 remains.
        r.referenceIds = Arrays.asList(ids[1], ids[2]);
        svc.delete(r);
        List<UserActivity> left = svc.getList(r, ActivityType.PHOTO, 1, 10);
        assertEquals(1, left.size());
        assertEquals("p3", left.get(0).body);
        // With both references cleared, delete also removes the last photo, leaving the list
        // empty.
        r.referenceId = null;
        r.referenceIds = null;
        svc.delete(r);
        assertTrue(svc.getList(r, ActivityType.PHOTO, 1, 10).isEmpty());
    }

    @Test
    public void profileListsCountsFilteredSearchAndMembers() throws Exception {
        // The seeded ages and genders drive the filters below: ben is 25, male, at poi::1 and
        // online; carl is 17 and male; dora is 40 and female.
        String ben = put("profiles", "username", "ben", "age", 25, "gender", "male", "poi", "poi::1", "status", "online");
        String carl = put("profiles", "username", "carl", "age", 17, "gender", "male");
        put("profiles", "username", "dora", "age", 40, "gender", "female");

        GetProfilesFilteredJobParams p = new GetProfilesFilteredJobParams("f");
        p.profileName = "ben";
        p.searchText = "Berlin";
        // The job posts an OnGetProfilesEvent whose first profile is ben, matched by profileName.
        BaseEventIdJobEvent<List<Profile>> found = runOne(p.createJob());
        assertTrue(found instanceof OnGetProfilesEvent);
        assertEquals(ben, found.result.get(0).id);
        // The job clears searchText on the params it was given.
        assertNull(p.searchText);
        p.profileName = null;
        // With only the age filter $gte:18, two seeded profiles pass, ben at 25 and dora at 40,
        // while carl at 17 does not.
        p.ageFilter = "$gte:18";
        assertEquals(2, svc.getCount(p));

        // Minimum 18, maximum 30 and male leave only ben: carl is too young and dora is female.
        List<Profile> aged = svc.filteredUsers(null, null, 18, 30, Gender.MALE, null, null, null,
                new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 60000), null, 1, 10);
        assertEquals(1, aged.size());
        assertEquals("ben", aged.get(0).username);
        // Ages 0 and 0 set no age bound, so both male profiles, ben and carl, come back.
        assertEquals(2, svc.filteredUsers(null, null, 0, 0, Gender.MALE, null, null, null, null, null, null, 1, 10).size());
        // A minimum of 18 with a maximum of 0 matches nobody.
        assertTrue(svc.filteredUsers(null, null, 18, 0, null, null, null, null, null, null, null, 1, 10).isEmpty());

        // The poi argument selects ben, the only profile seeded with poi::1.
        assertEquals(ben, svc.getProfilesList(null, "poi::1", null, null, 1, 10).get(0).id);
        // ben is the only profile seeded with status online.
        assertEquals(ben, svc.getOnlineProfiles("online", 1, 10).get(0).id);
        // A page size of 2 caps the home screen list at two entries.
        assertEquals(2, svc.getCommunityHomeScreen(1, 2, Sort.CREATED_DESC).size());
        // The search ignores case: DOR matches dora and no one else.
        assertEquals("dora", svc.query("DOR", 1, 10).get(0).username);
        assertEquals(1, svc.query("DOR", 1, 10).size());
        QueryRequest q = new QueryRequest();
        // A QueryRequest filters by the field values placed in where.
        q.where.put("username", "carl");
        assertEquals("carl", svc.query(q).get(0).username);

        // The filter params are reused for the poi lookups, with id now naming the poi.
        p.id = "poi::1";
        assertEquals(ben, svc.getGymMembers(p).get(0).id);
        // Present and incoming members come from separate sub-collections under the poi.
        put("pois/poi::1/present", "username", "eve");
        put("pois/poi::1/incoming", "username", "finn");
        assertEquals("eve", svc.getPresentPoiMembers(p).get(0).username);
        assertEquals("finn", svc.getIncomingPoiMembers("poi::1").get(0).username);

        put("profiles/" + me + "/followers", "username", "carl");
        put("profiles/" + me + "/following", "username", "dora");
        ProfileApi.ProfilesRequest mine = new ProfileApi.ProfilesRequest(me, 1, 10);
        // Only the one seeded follower is counted.
        assertEquals(1, svc.countUserFollowers(me));
        assertEquals("carl", svc.followers(mine).get(0).username);
        assertEquals("dora", svc.following(mine).get(0).username);
        // blockUser returns the ids blocked so far, here just ben; an unknown profile id fails
        // with 404.
        assertEquals(Collections.singletonList(ben), svc.blockUser(ben));
        assertEquals(404, code(() -> svc.blockUser("pro::none")));
        svc.blockUser(carl);
        assertEquals("ben", svc.blockedUsers(mine).get(0).username);
        // Page 2 with size 1 skips ben, the first blocked profile, and yields carl.
        List<Profile> second = svc.blockedUsers(new ProfileApi.ProfilesRequest(me, 2, 1));
        assertEquals(1, second.size());
        assertEquals("carl", second.get(0).username);
        // Unblocking ben leaves carl as the only id in the returned list.
        assertEquals(Collections.singletonList(carl), svc.unblockUser(ben));
    }

    @Test
    public void streamsOfProjectGlobalGymPersonalAndProfile() throws Exception {
        put("projects/prj::PROJECT_ID_PLACEHOLDER/stream", "body", "project");
        put("stream", "body", "global");
        put("pois/poi::1/stream", "body", "gym");
        put("profiles/" + me + "/stream", "body", "personal");
        put("profiles/" + me + "/activities", "body", "own");
        // The third argument chooses between the project stream (true) and the global stream
        // (false).
        assertEquals("project", svc.getStream(null, null, true, null, 1, 10).get(0).body);
        assertEquals("global", svc.getStream(null, null, false, null, 1, 10).get(0).body);
        // The gym stream is read from the stream collection under the given poi.
        assertEquals("gym", svc.getGymStream("poi::1", null, null, 1, 10).get(0).body);

        GetProfileStreamParams personal = new GetProfileStreamParams("s");
        personal.id = me;
        // personal selects the profile's stream collection; the activities job further down reads
        // the activities collection instead.
        personal.personal = true;
        BaseEventIdJobEvent<List<UserActivity>> stream = runOne(personal.createJob());
        // Stream jobs post an OnGetActivitiesEvent with the activities as its result.
        assertTrue(stream instanceof OnGetActivitiesEvent);
        assertEquals("personal", stream.result.get(0).body);
        GetProfileActivitiesParams own = new GetProfileActivitiesParams("a");
        own.id = me;
        assertEquals("own", runOne(own.createJob()).result.get(0).body);
    }

    @Test
    public void autosuggestDropsNullsTitlesProfilesAndTurns400IntoNull() {
        put("autosuggest", "type", "poi", "title", "Gym");
        put("autosuggest", "type", "poi", "title", "Bar");
        // The query b matches Bar but not Gym, regardless of case.
        assertEquals("Bar", svc.queryAutosuggest("b", null, 5).get(0).title);
        assertEquals(1, svc.queryAutosuggest("b", null, 5).size());
        // The stubbed reply holds a null entry, a profile suggestion, and a poi suggestion whose
        // title does not match the query.
        backend.on("GET", "autosuggest", r -> Reply.envelope(JsonParser.parseString(
                "[null, {\"type\": \"profile\", \"username\": \"ben\", \"title\": \"Ben B.\"}, {\"type\": \"poi\", \"title\": \"Gym\"}]")));
        List<AutoSuggest> suggests = svc.queryAutosuggest("b", null, 5);
        assertEquals(2, suggests.size());
        // The null entry is dropped and the poi entry is kept as sent; the profile suggestion's
        // title is replaced by its username.
        assertEquals("ben", suggests.get(0).title);
        // A 400 reply turns into a null result rather than an exception.
        backend.on("GET", "autosuggest", r -> Reply.error(400, 400, "Bad query"));
        assertNull(svc.queryAutosuggest("b", null, 5));
        backend.on("GET", "autosuggest", r -> Reply.error(500, 500, "Down"));
        // Other errors, such as 500, still surface as an ApiException.
        assertEquals(500, code(() -> svc.queryAutosuggest("b", null, 5)));
    }

    @Test
    public void vacationsCreatedSharedChangedAndListed() throws Exception {
        // A past vacation of the same owner is seeded, so the future listing must skip it.
        put("vacations", "title", "Past", "owner", me, "start", "2020-01-01T00:00:00.000Z");
        Vacation v = new Vacation();
        v.title = "Beach";
        // The start lies 86,400,000 ms, one day, after now, so it counts as future.
        v.start = new Date(System.currentTimeMillis() + 86400000L);
        Vacation created = runOne(new CreateVacationJob.CreateVacationJobParams("v", v).createJob()).result;
        String id = created.id;

        svc.inviteToVacation(id, "pro::9");
        // The invite is stored under the vacation's invite collection, keyed by the invited
        // profile id.
        assertNotNull(backend.store.find("vacations/" + id + "/invite", "pro::9"));
        // Accepting returns the vacation and adds me to its participants.
        assertEquals("Beach", svc.acceptToVacation(id).title);
        assertNotNull(backend.store.find("vacations/" + id + "/participants", me));
        svc.declineToVacation(id);
        // Declining adds one document to the vacation's decline collection.
        assertEquals(1, backend.store.list("vacations/" + id + "/decline").size());
        assertEquals("Alps", svc.updateVacation(id, patch("/title", "Alps")).title);
        assertEquals("Alps", svc.getVacation(id).title);
        // Kicking me removes the participant document that accepting created.
        svc.kickFromVacation(id, me);
        assertNull(backend.store.find("vacations/" + id + "/participants", me));

        GetVacationParams future = new GetVacationParams("f", me);
        // Only the new vacation is returned, both by the job and by the simple service call.
        assertEquals(id, runOne(future.createJob()).result.get(0).id);
        assertEquals(1, svc.getFutureVacationsByProfileSimple(future).size());
        svc.deleteVacation(id);
        // Once deleted, the vacation lookup fails with 404.
        assertEquals(404, code(() -> svc.getVacation(id)));
    }

    @Test
    public void bodyMeasurementsEventsSongsAndAccessIds() {
        BodyMeasurement bm = new BodyMeasurement();
        bm.weight = 80.0;
        String bmId = svc.createBodyMeasurement(me, bm).id;
        // The patch changes the stored measurement; the local bm object still holds 80.0.
        svc.updateBodyMeasurement(bmId, patch("/weight", 78.5));
        assertEquals(78.5, svc.getBodyMeasurement(me, null, 1, 10).get(0).weight, 0);
        svc.deleteBodyMeasurement(bmId);
        assertTrue(svc.getBodyMeasurement(me, null, 1, 10).isEmpty());
        // With no measurements left, the summary is null.
        assertNull(svc.getBodyMeasurementSummary(me));
        // bm is reused: the first new measurement has weight 80.0 and body fat 20.0, the second
        // weight 77.0 and body fat 20.0.
        bm.bodyFat = 20.0;
        svc.createBodyMeasurement(me, bm);
        bm.weight = 77.0;
        svc.createBodyMeasurement(me, bm);
        // The summary reports the later weight, 77.0, and the body fat both share.
        assertEquals(77.0, svc.getBodyMeasurementSummary(me).weight, 0);
        assertEquals(20.0, svc.getBodyMeasurementSummary(me).bodyFat, 0);

        ProfileEvent event = new ProfileEvent();
        event.title = "Gig";
        svc.createProfileEvent(me, event);
        // The result of createProfileEvent is not used; the id is taken from the listing instead.
        String eventId = svc.getProfileEvents(me, 1, 10).get(0).id;
        svc.updateProfileEvent(me, eventId, patch("/title", "Tour"));
        assertEquals("Tour", svc.getProfileEvents(me, 1, 10).get(0).title);
        svc.deleteProfileEvent(me, eventId);
        assertTrue(svc.getProfileEvents(me, 1, 10).isEmpty());
        ArtistSong song = new ArtistSong();
        song.title = "Hit";
        svc.createArtistSong(me, song);
        // The song id is likewise taken from the listing.
        String songId = svc.getArtistSongs(me, 1, 10).get(0).id;
        svc.deleteArtistSong(me, songId);
        assertTrue(svc.getArtistSongs(me, 1, 10).isEmpty());

        AccessId access = new AccessId();
        access.value = "W-1";
        svc.createAccessId(access);
        // Access ids are read back through getMyWorkoutId, which takes no profile argument.
        assertEquals("W-1", svc.getMyWorkoutId().get(0).value);
        svc.deleteAccessId(svc.getMyWorkoutId().get(0).id);
        assertTrue(svc.getMyWorkoutId().isEmpty());
    }

    @Test
    public void mediaUploadsCountsAdvertAndBodyPhotos() {
        // One upload has no id and one has med::b; both count as photos.
        svc.uploadUserMedia("a.png", null, "a", MediaTypeEnum.IMAGE, "image/png", "http://x/a", MediaUploadTypeEnum.STUDIO_IMAGE);
        svc.uploadUserMedia("b.png", "med::b", "b", MediaTypeEnum.IMAGE, "image/png", "http://x/b", MediaUploadTypeEnum.STUDIO_IMAGE);
        Media clip = new Media();
        clip.title = "clip";
        // The overload taking a Media object returns media with an id, although none was set on
        // clip.
        assertNotNull(svc.uploadUserMedia(MediaTypeEnum.VIDEO, clip, MediaUploadTypeEnum.WOD_IMAGE).id);
        // Two images and one video give a photo count of 2, a video count of 1 and 3 media in
        // total.
        assertEquals(2, svc.countUserPhotos(me));
        assertEquals(1, svc.countUserVideos(me));
        assertEquals(2, svc.getUserPhotos(me, "image", null, null, null, 1, 10).size());
        assertEquals(1, svc.getUserVideos(me, 1).size());
        assertEquals(3, svc.getUserMedias(me, null, null, null, 1, 10).size());

        Media photo = new Media();
        photo.title = "first";
        // The same photo object is sent for upload and then for update with a changed title, and
        // each response carries the title sent.
        assertEquals("first", svc.uploadAdvertImage("adv::1", new MediaRequest(photo)).getPhoto().title);
        photo.title = "second";
        assertEquals("second", svc.updateAdvertImage("adv::1", new MediaRequest(photo)).getPhoto().title);

        photo.title = "after";
        // The after and before photos are kept apart in the profile's body_photos object, so
        // setting before does not overwrite after.
        assertEquals("after", svc.updatePhotoBodyAfter(photo).getPhoto().title);
        photo.title = "before";
        svc.updatePhotoBodyBefore(photo);
        JsonObject bodyPhotos = backend.store.find("profiles", me).getAsJsonObject("body_photos");
        assertEquals("after", bodyPhotos.getAsJsonObject("after").getAsJsonObject("photo").get("title").getAsString());
        assertEquals("before", bodyPhotos.getAsJsonObject("before").getAsJsonObject("photo").get("title").getAsString());
    }

    @Test
    public void accountDataLookupsAndNotifications() throws Exception {
        // One coupon of another owner is seeded ahead of three owned by me.
        put("coupons", "coupon_code", "X", "owner", "pro::other");
        for (int i = 0; i < 3; i++) {
            put("coupons", "coupon_code", "C" + i, "owner", me);
        }
        // Only me's coupons C0, C1 and C2 are paged, so page 2 of size 2 starts with C2; with X
        // included, it would start with C1.
        assertEquals("C2", svc.getCoupons(2, 2).get(0).couponCode);

        assertEquals(me, svc.getPrivateInfo(me, null).id);
        // Replacing bank_accounts with a list holding one empty object yields one account.
        assertEquals(1, svc.updatePrivateInfo(me, patch("/bank_accounts", Collections.singletonList(new JsonObject()))).bankAccounts.size());

        put("profiles/" + me + "/training-challenges", "challenge", "tc::1");
        put("profiles/" + me + "/training-challenges", "challenge", "tc::2");
        assertEquals("tc::1", svc.getTrainingChallenge(me, "tc::1").challenge);
        // A null challenge id and an id with no entry (tc::3) both give null.
        assertNull(svc.getTrainingChallenge(me, null));
        assertNull(svc.getTrainingChallenge(me, "tc::3"));

        // Before any languages exist, the languages list is empty.
        assertTrue(svc.getCountriesAndLanguages().languages.isEmpty());
        // With the countries collection cleared and no languages, the call returns null.
        backend.store.clear("countries");
        assertNull(svc.getCountriesAndLanguages());
        // A single language is enough to get a result again.
        put("languages", "code", "de");
        assertEquals("de", svc.getCountriesAndLanguages().languages.get(0).code);
        put("custom-tags", "title", "Strong");
        assertEquals("Strong", svc.getCustomTags().get(0).title);

        String exportId = svc.requestExportUserData().id;
        assertEquals(exportId, svc.getRequestsExportUserData().get(0).id);
        // The downloaded export contains the registered user's username as JSON.
        assertTrue(svc.downloadExportUserData(exportId).string().contains("\"username\":\"anna\""));

        put("comments", "stream", "s1", "body", "a");
        put("comments", "stream", "s2", "body", "b");
        put("comments", "stream", "s3", "body", "c");
        // Comments are fetched for streams s1 and s2 only, so the comment on s3 is left out.
        assertEquals(2, svc.getActivityComments(new ArrayList<>(Arrays.asList("s1", "s2"))).size());

        // Notifications dated 2000 and 2100 fall on either side of the current time.
        put("profiles/" + me + "/notifications", "body", "old", "created", "2000-01-01T00:00:00.000Z");
        put("profiles/" + me + "/notifications", "body", "new", "created", "2100-01-01T00:00:00.000Z");
        long now = System.currentTimeMillis();
        // Only the notification created after now is returned and counted.
        assertEquals("new", svc.getNotificationsAfterTime(me, now, 1, 10, Sort.CREATED_DESC).get(0).body);
        assertEquals(1, svc.getNotificationsCount(me, now));

        // The created invite gets an id and is the one invite listed for me.
        assertNotNull(svc.invite(me, InviteType.FRIEND).id);
        assertEquals(1, svc.getInvites(me).size());
    }
}
