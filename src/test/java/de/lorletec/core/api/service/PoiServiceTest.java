/*
 * Covers PoiService, the favourites in ProfileService, and HealthService against the test backend.
 * Areas tested: project settings loaded for a POI and merged with its sub-project, photo upload
 * retries, searches with filters and locale, favourites, check-in counts, grouped title search,
 * health checks and body scans. Documents are inserted into the backend store, and some are
 * changed in place between calls so the next request sees different data. Failures are forced with
 * backend.on routes that return error replies.
 */
package de.lorletec.core.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorletec.BackendTest;
import de.lorletec.api.ApiException;
import de.lorletec.api.ApiFactory;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.poi.AdvancedSearchLocationsJob;
import de.lorletec.core.jobs.poi.SearchLocationsJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.model.auth.UserRegistrationData;
import de.lorletec.core.model.gyms.AdvancedGymSearchModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.healthCheck.HealthCheck;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import stubbackend.StubBackend.Reply;

public class PoiServiceTest extends BackendTest {

    /**
     * Returns the stored JsonObject so a test can edit it later; removing fields from the projects
     * row this way changes what the next load sees.
     */
    private JsonObject put(String collection, String json) {
        return backend.store.insert(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    /**
     * Calls loadProjectSettings with new Prefs and AuthDataStore wrappers and the ApiFactory
     * singleton's APIs, then returns the result object the call filled in.
     */
    private ProjectSettingsLoadResult load(String poiId) {
        Prefs prefs = new Prefs(app);
        ProjectSettingsLoadResult result = new ProjectSettingsLoadResult();
        ApiFactory f = ApiFactory.getInstance();
        app.getComponent().poiService().loadProjectSettings("cid", poiId, null, f.getProjectApi(), new AuthDataStore(prefs),
                app.getComponent().settings(), f.getSportrickApi(), prefs, result);
        return result;
    }

    @Test
    public void projectSettingsMergeSubProjectLivestreamAndGlobalFlags() {
        // The POI's sub-project carries its own settings and a livestream project. The load takes
        // enablePhotostream from them but leaves enableBodyScanIQ false.
        put("pois", "{_id:'poi::9',title:'Gym',itunes_url:'it',sub_project:{id:'sub::1',livestream_project:'prj::ls',"
                + "settings:{enablePhotostream:true,enableBodyScanIQ:true}}}");
        // Livestream type follows the linked project's parents: 2 with both sub_parent and parent,
        // 1 after sub_parent is removed, and 0 with neither.
        JsonObject ls = put("projects", "{_id:'prj::ls',sub_parent:'prj::a',parent:'prj::b'}");

        ProjectSettingsLoadResult r = load("poi::9");
        Settings settings = app.getComponent().settings();
        assertEquals("sub::1", r.subproject);
        assertTrue(r.project.settings.enablePhotostream);
        assertFalse(r.project.settings.enableBodyScanIQ);
        assertEquals(2, settings.getUserData().livestreamType);
        assertEquals("prj::ls", settings.getUserData().livestreamProject);
        // A first load marks user data, POI and project as changed. Loading the same POI again
        // reports no POI or global music change.
        assertTrue(r.pendingUpdateUserData && r.changedPoi && r.hasProjectChanges);
        assertEquals("it", r.itunes_url);
        assertTrue(r.hasGlobalMusicChanges);
        // The load also sets values outside the result: the events setting, tickets in
        // configuration, and the country and language flags in prefs.
        assertTrue(settings.appData.showEvents.showEvents);
        assertTrue(app.getComponent().configuration().isTicketsEnabled());
        assertTrue(r.project.settings.enableCountrySettings && r.project.settings.enableMusicPlaylists);
        assertTrue(new Prefs(app).getBoolean("IS_COUNTRY_ALLOWED") && new Prefs(app).getBoolean("IS_LANGUAGE_ALLOWED"));

        ls.remove("sub_parent");
        r = load("poi::9");
        assertEquals(1, settings.getUserData().livestreamType);
        assertFalse(r.changedPoi || r.hasGlobalMusicChanges);
        ls.remove("parent");
        load("poi::9");
        assertEquals(0, settings.getUserData().livestreamType);
        // a failed POI request keeps the stored POI
        backend.on("GET", "pois/*", request -> Reply.error(500, 500, "down"));
        assertFalse(load("poi::9").changedPoi);
        assertEquals("poi::9", settings.getUserData().poiId);
    }

    @Test
    public void addPhotoIsRetriedOnceOn4301Only() {
        AtomicInteger calls = new AtomicInteger();
        // The handler counts calls and reads codes at min(calls, 1), so every call after the first
        // uses the second slot. With 4301 then 200 the upload is retried once and succeeds after 2
        // calls. With 4302 in both slots it throws after 1 call.
        int[] codes = {4301, 200};
        backend.on("POST", "pois/*/photos", r -> codes[Math.min(calls.getAndIncrement(), 1)] == 200
                ? Reply.envelope(null) : Reply.error(409, codes[0], "Upload not ready"));
        PoiService poi = app.getComponent().poiService();
        poi.addPhoto("poi::1", ActivityApiType.PHOTOS, "img", "text", "cat");
        assertEquals(2, calls.get());

        calls.set(0);
        codes[0] = 4302;
        codes[1] = 4302;
        try {
            poi.addPhoto("poi::1", ActivityApiType.PHOTOS, "img", "text", "cat");
            fail();
        } catch (ApiException e) {
            assertEquals(4302, e.error.code);
        }
        assertEquals(1, calls.get());
    }

    @Test
    public void searchesFavouritesAndCheckins() throws Exception {
        // The registered profile id is the owner whose favourites are checked later.
        String me = app.getComponent().authService().register(new UserRegistrationData("anna", "pw", "a@example.org")).getProfileId();
        put("pois", "{_id:'poi::a',title:'Alpha',approved:true,city:'Berlin',category:{_id:'cat::1'}}");
        put("pois", "{_id:'poi::b',title:'Beta',city:'Hamburg',category:{_id:'cat::2'}}");
        put("pois", "{_id:'poi::c',title:'Gamma',approved:true,city:'Berlin',category:{_id:'cat::2'}}");
        put("pois", "{_id:'poi::z',title:'Zoo',approved:true,city:'Berlin',desc:'Loft'}");
        PoiService poi = app.getComponent().poiService();
        // Three of the POIs are in Berlin.
        assertEquals(3, poi.getBy("Berlin", null, 1, 10).size());
        SearchLocationsJob.SearchLocParams p = new SearchLocationsJob.SearchLocParams("s");
        p.include = "category";
        p.locationId = "x";
        assertEquals(5, poi.searchPois(p).size());
        // The query ALP matches Alpha, ignoring case.
        p.query = "ALP";
        assertEquals(1, runOne(p.createJob()).result.size());
        backend.store.find("pois", "poi::a").addProperty("rating", 4.0);
        backend.store.find("pois", "poi::c").addProperty("rating", 4.8);
        p.query = null;
        p.minRating = 4.5;
        // minRating runs under the German default locale, where a formatted 4.5 uses a comma.
        // Gamma (4.8) comes first, not Alpha (4.0). The old locale is restored in finally so other
        // tests keep theirs.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("Gamma", poi.searchPois(p).get(0).title);
        } finally {
            Locale.setDefault(locale);
        }

        // a favourite shows on the profile, and unfavouriting leaves another member's favourite
        ProfileService profiles = app.getComponent().profileService();
        poi.favoritePoi("poi::a");
        assertEquals("Alpha", profiles.getFavoritedPois(me).get(0).title);
        // Another owner's favourite is inserted so unfavouriting must delete only this profile's
        // entry, leaving 1.
        put("pois/poi::a/favorites", "{owner:'pro::other'}");
        poi.unfavoritePoi("poi::a");
        assertTrue(profiles.getFavoritedPois(me).isEmpty());
        assertEquals(1, backend.store.list("pois/poi::a/favorites").size());

        // The check-in count is 0 with none stored and -1 when the count request fails, so a
        // failure comes back as a value.
        assertEquals(0, poi.getCheckedInMembersCount("poi::a"));
        backend.on("GET", "pois/*/checkins/count", r -> Reply.error(500, 500, "down"));
        assertEquals(-1, poi.getCheckedInMembersCount("poi::a"));

        // The query is trimmed to A. A type 1 header "Your gyms" lists the approved matches, then
        // a type 2 header "All gyms" lists every match.
        List<ProfilePoi> titles = runOne(SearchPoiTitlesListJob.createParams("t").enableApprovedOnly().setQuery(" A ").createJob()).result;
        String[] expected = {"Your gyms", "Alpha", "Gamma", "All gyms", "Alpha", "Beta", "Gamma", "Sauna"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], titles.get(i).title);
        }
        assertEquals(1, titles.get(0).type);
        assertEquals(2, titles.get(3).type);
        // with the project filter leaving no approved gym, the "All gyms" header comes first
        app.getComponent().configuration().allowedPoiIds = new HashSet<>(List.of("poi::b"));
        titles = runOne(SearchPoiTitlesListJob.createParams("t").enableApprovedOnly().setQuery(" A ").createJob()).result;
        assertEquals("All gyms", titles.get(0).title);
        assertEquals("Beta", titles.get(1).title);

        AdvancedGymSearchModel model = new AdvancedGymSearchModel();
        model.setPoiPlace("Berlin");
        // Advanced search by place returns the three Berlin POIs. Adding a name finds Zoo through
        // its desc Loft, ignoring case.
        List<Poi> byPlace = runOne(new AdvancedSearchLocationsJob(model, 1, 10, "adv")).result;
        assertEquals(3, byPlace.size());
        model.setPoiName("loft");
        assertEquals("Zoo", runOne(new AdvancedSearchLocationsJob(model, 1, 10, "adv")).result.get(0).title);
        // A fresh model searches near a point within cat::2; page 2 of size 1 gives Gamma.
        model = new AdvancedGymSearchModel();
        model.setLocation(52.5, 13.4);
        model.setCategoryId("cat::2");
        List<Poi> near = runOne(new AdvancedSearchLocationsJob(model, 2, 1, "adv")).result;
        assertEquals("Gamma", near.get(0).title);
    }

    @Test
    public void healthChecksAndBodyScans() {
        HealthService health = app.getComponent().healthService();
        put("health-checks", "{owner:'pro::1',poi:'poi::1',contraindications:['asthma']}");
        // The comma list is trimmed and split. heart_disease and diabetes become
        // contraindications, and knee and elbow go to the remarks joined by comma and space. A new
        // check is stored as the second row for the same POI.
        health.changeContraindications("heart_disease, knee ,diabetes,elbow", "pro::1", "poi::1");
        HealthCheck hc = ApiFactory.GSON.fromJson(backend.store.list("health-checks").get(1), HealthCheck.class);
        assertEquals(2, hc.contraindications.size());
        assertEquals("diabetes", hc.contraindications.get(1));
        assertEquals("knee, elbow", hc.further_contraindications_remarks);
        assertEquals("poi::1", backend.store.list("health-checks").get(1).get("poi").getAsString());
        // without an earlier check a new one is stored
        health.changeContraindications("elbow", "pro::2", "poi::1");
        assertEquals(3, backend.store.list("health-checks").size());

        // An empty POI id and a POI without courses both give false; one course row for the POI
        // gives true.
        assertFalse(health.coursesExist(""));
        assertFalse(health.coursesExist("poi::1"));
        put("courses", "{poi:'poi::1'}");
        assertTrue(health.coursesExist("poi::1"));
        // healthCheckExist with null arguments is true, and an owner with no checks has no last
        // check.
        assertTrue(health.healthCheckExist(null, null));
        assertNull(health.getLastHealthCheck("pro::none", null));

        // With no scans read the points are 0. After registering, the owner's latest scan gives
        // 72.5, and another owner's higher score is ignored.
        assertEquals(0f, health.getBodyScanHealthPoints(), 0f);
        String me = app.getComponent().authService().register(new UserRegistrationData("anna", "pw", "a@example.org")).getProfileId();
        put("bodyscans", "{owner:'" + me + "',health_score:61.5,created:'2026-01-01T00:00:00.000Z'}");
        put("bodyscans", "{owner:'" + me + "',health_score:72.5,created:'2026-02-01T00:00:00.000Z'}");
        put("bodyscans", "{owner:'pro::other',health_score:90,created:'2026-03-01T00:00:00.000Z'}");
        assertEquals(72.5f, health.getBodyScanHealthPoints(), 0f);
    }
}
