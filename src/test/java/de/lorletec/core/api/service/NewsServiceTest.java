/*
 * Runs news, event, offer, playlist, gallery, livestream, ad and photomission queries through jobs
 * and services against the test backend. Each test seeds backend collections with JSON documents,
 * then compares results as comma-joined titles, urls or ids. Jobs run through run or runOne from
 * BackendTest, which return the events the job posts, and the tests read each event's result. Some
 * tests first change the project or profile through Settings, because the queries depend on the
 * stored project, sub-project and feature flags.
 */
package de.lorletec.core.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import de.lorletec.BackendTest;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.common.images.ImageSize;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.offers.GetOffersJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.news.News;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

import stubbackend.StubBackend.Reply;

public class NewsServiceTest extends BackendTest {

    /**
     * Parses each string with Gson's lenient parser, which accepts unquoted keys and single
     * quotes, and inserts the documents in argument order.
     */
    private void put(String collection, String... docs) {
        for (String json : docs) {
            backend.store.insert(collection, JsonParser.parseString(json).getAsJsonObject());
        }
    }

    /**
     * Maps each element and joins the values with commas, keeping list order. An empty list gives
     * an empty string.
     */
    private static <T> String join(List<T> list, Function<T, String> f) {
        return list.stream().map(f).collect(Collectors.joining(","));
    }

    /**
     * Runs a news-list job and formats its events. With withCount the count event comes first, so
     * it is removed and prefixed as "count:". Example: target app:1 with a count yields "1:C".
     */
    private String news(String category, String target, boolean withCount) throws Exception {
        GetNewsListJob.GetNewsJobParams p = new GetNewsListJob.GetNewsJobParams("n");
        p.category = category;
        p.target = target;
        p.withCount = withCount;
        List<BaseEventIdJobEvent<?>> events = run(p.createJob());
        String count = withCount ? events.remove(0).result + ":" : "";
        return count + join((List<News>) events.get(0).result, n -> n.title);
    }

    @Test
    public void newsCreatedListedCountedAndRead() throws Exception {
        NewsService service = app.getComponent().newsService();
        News article = new News();
        article.title = "Opening";
        // create returns the stored item with its id, which is used at the end to fetch the
        // article by id.
        String id = service.create(article).id;
        // upcoming comes from the start: B starts in the future and C in the past
        put("news", "{title:'A',target:'poi:1',start:'2099-01-01T00:00:00Z'}", "{title:'B',target:'app:1',start:'2099-01-01T00:00:00Z',"
                + "category:'cat::1'}", "{title:'C',target:'app:1',start:'2020-01-01T00:00:00Z',category:'cat::1',desc:'Yoga retreat'}");

        // the list leaves upcoming news out only without a category and for a target other than a POI
        assertEquals("Opening,C", news(null, null, false));
        assertEquals("A", news(null, "poi:1", false));
        // Worked cases: with a target app:1 and no category, upcoming B is dropped, leaving C.
        // With category cat::1, B is kept, giving B,C. The POI target keeps upcoming A.
        assertEquals("1:C", news(null, "app:1", true));
        assertEquals("B,C", news("cat::1", "app:1", false));

        GetNewsListJob.GetNewsJobParams p = new GetNewsListJob.GetNewsJobParams("n");
        // getNewsInCategory returns only C for cat::1 although B shares the category. The query
        // match ignores case, so Retreat finds the desc Yoga retreat.
        assertEquals("C", join(service.getNewsInCategory(p, "cat::1"), n -> n.title));
        p.query = "Retreat";
        assertEquals("C", join(service.get(p), n -> n.title));
        // An empty count envelope must read as 0 rather than throw.
        backend.on("GET", "news/count", r -> Reply.envelope(null));
        assertEquals(0, service.getCount(p));

        GetNewsByIdJob.GetNewsByIdJobParams byId = new GetNewsByIdJob.GetNewsByIdJobParams("id");
        byId.id = id;
        assertEquals("Opening", runOne(byId.createJob()).result.title);
    }

    @Test
    public void eventsOffersAndPlaylists() throws Exception {
        // Events are filtered by section and by startFrom, a bound prefixed with an operator, and
        // ordered by start. Past is dropped and Soon precedes Later. Setting excludeId then
        // removes Later.
        put("news", "{_id:'nws::later',title:'Later',section:'events',start:'2030-02-01'}", "{title:'Soon',section:'events',start:'2030-01-01'}",
                "{title:'Past',section:'events',start:'2020-01-01'}", "{title:'Deal',section:'offers'}");
        GetEventsJob.GetEventsParams events = new GetEventsJob.GetEventsParams("e");
        events.section = "events";
        events.startFrom = "$gte:2025-01-01";
        events.order = "start";
        assertEquals("Soon,Later", join(runOne(events.createJob()).result, n -> n.title));
        events.excludeId = "nws::later";
        assertEquals("Soon", join(runOne(events.createJob()).result, n -> n.title));
        // The offers job returns only the news in section offers.
        GetOffersJob.GetOffersParams offers = new GetOffersJob.GetOffersParams("o");
        offers.section = "offers";
        assertEquals("Deal", join(runOne(offers.createJob()).result, n -> n.title));

        put("playlists", "{title:'P1',poi:'poi::1',created:'2024-01-01'}", "{title:'P2',poi:'poi::1',created:'2025-01-01'}",
                "{title:'P3',poi:'poi::2'}");
        // gymId restricts the playlists to poi::1, and "-created" gives newest first, so P2,P1.
        // getPlaylistsCount with the same params counts those 2.
        GetPlaylistsListJob.GetPlaylistsJobParams pl = new GetPlaylistsListJob.GetPlaylistsJobParams("p");
        pl.gymId = "poi::1";
        pl.query = "-created";
        assertEquals("P2,P1", join(runOne(pl.createJob()).result, l -> l.title));
        assertEquals(2, (int) app.getComponent().newsService().getPlaylistsCount(pl));
    }

    @Test
    public void galleriesLivestreamPhotosAndPatch() {
        NewsService service = app.getComponent().newsService();
        // Worked results: owner pro::1 gives a,b, no owner gives b,a,c, and the homepage list
        // keeps only b, the one gallery flagged homepage.
        put("galleries", "{title:'b',owner:'pro::1',homepage:true}", "{title:'a',owner:'pro::1'}", "{title:'c',owner:'pro::2'}");
        assertEquals("a,b", join(service.getPhotosStream("pro::1", 1, 10), g -> g.title));
        assertEquals("b,a,c", join(service.getPhotosStream(null, 1, 10), g -> g.title));
        assertEquals("b", join(service.getHomepageGalleries(1, 10), g -> g.title));
        put("livestreams", "{_id:'liv::1',title:'Live'}");
        assertEquals("Live", service.getLivestreamById("liv::1").title);

        put("news", "{_id:'nws::1',title:'Post'}");
        // A news photo is read back through getActivities. The WOD photo is stored under
        // news/pl::1/photos with wod_image as the upload_type in its media.
        service.addPhoto("nws::1", ActivityApiType.PHOTOS, new NewsApi.PostPhotoBody(null, "Nice"));
        service.addWodPhoto("pl::1", ActivityApiType.PHOTOS, "img2", "WOD", "Hard");
        assertEquals("Nice", service.getActivities("nws::1", ActivityApiType.PHOTOS).get(0).body);
        assertEquals("wod_image", backend.store.list("news/pl::1/photos").get(0).getAsJsonObject("media").get("upload_type").getAsString());

        ActivityApi.ActivityPatchBody patch = new ActivityApi.ActivityPatchBody();
        // A replace operation on /title must reach the stored news document.
        patch.add(new PatchModel("replace", "/title", "Edited"));
        service.patch("nws::1", patch);
        assertEquals("Edited", backend.store.find("news", "nws::1").get("title").getAsString());
    }

    @Test
    public void adsScopedByStoredProjectAndPhotomissions() {
        Settings settings = app.getComponent().settings();
        ProjectDataModel project = new ProjectDataModel();
        project.id = "prj::app";
        settings.updateProject(project);
        // Ads are scoped by the stored project id and the profile's sub-project. Of four banners
        // only the two matching both come back, ordered by order_number, so u1 leads though it was
        // inserted later.
        settings.getProfile().subProjectId = "sub::1";
        put("banners", "{url:'u2',project:'prj::app',sub_project:'sub::1',order_number:2}", "{url:'x',project:'prj::other'}",
                "{url:'u1',project:'prj::app',sub_project:'sub::1',order_number:1}", "{url:'y',project:'prj::app',sub_project:'sub::2'}");
        assertEquals("u1,u2", join(app.getComponent().adService().getAdList(), b -> b.url));
        // One-time offers are filtered by the project passed in, so only o2 matches prj::b.
        put("one-time-offers", "{id:'o1',project:'prj::a'}", "{id:'o2',project:'prj::b'}");
        assertEquals("o2", join(app.getComponent().adService().getOneTimeOffers("prj::b", null, null), o -> o.id));

        PhotomissionService missions = app.getComponent().photomissionService();
        put("photomissions", "{_id:'pm::1',title:'Sun',active:true}", "{_id:'pm::2',title:'Rain',active:false}");
        // Only the active mission is counted when active is true. The text filter "rain" finds the
        // inactive Rain, ignoring case.
        assertEquals(1, (int) missions.getCount(true, null, null, null, null));
        assertEquals("Rain", missions.get("pm::2").title);
        assertEquals("Sun", join(missions.get(1, 10, null, null, true, null, null, null, null, "title"), m -> m.title));
        assertEquals("Rain", join(missions.get(1, 10, null, null, null, "rain", null, null, null, null), m -> m.title));
    }

    @Test
    public void newsCitiesAreDistinctAndNullWithoutNews() throws Exception {
        // With no news stored the cities job yields null rather than an empty list.
        assertNull(runOne(new GetNewsCitiesJob("c")).result);
        // Only news with the sub-project id built into this prefix count. The duplicate Berlin
        // collapses and Hamburg, from another sub-project, is left out.
        String sub = "sub_project:'prj::fd9ab775-e055-47fd-9f9c-1364dd47a156',event_address:{city:";
        put("news", "{" + sub + "'Berlin'}}", "{" + sub + "'Munich'}}", "{" + sub + "'Berlin'}}",
                "{sub_project:'prj::other',event_address:{city:'Hamburg'}}");
        assertEquals(Set.of("Berlin", "Munich"), new HashSet<>(runOne(new GetNewsCitiesJob("c")).result));
    }

    @Test
    public void photoChallengeAndWodAsAskedAndPhotostreamSetting() throws Exception {
        Settings settings = app.getComponent().settings();
        ProjectDataModel project = new ProjectDataModel();
        project.settings = new ProjectSettings();
        // Photostream is switched on in the project settings first; the last call shows images
        // stay null once it is off.
        project.settings.enablePhotostream = true;
        settings.updateProject(project);
        String photo = "{media:{photo:{cloudinary_name:'fit',cloudinary_id:";
        put("photomissions", "{_id:'pm::old',active:true,start:'2024-01-01'}", "{_id:'pm::new',active:true,start:'2025-01-01'}",
                "{_id:'pm::closed',active:false,start:'2026-01-01'}");
        put("photomissions/pm::new/photos", photo + "'p1',width:100,height:100}},created:'2025-01-02T00:00:00.000Z'}",
                photo + "'p2',width:100,height:100}},created:'2025-01-03T00:00:00.000Z'}");
        put("photomissions/pm::old/photos", photo + "'old'}}}");
        put("playlists", "{title:'New WOD',created:'2025-01-01',media:{photo:{cloudinary_name:'fit',cloudinary_id:'w'}}}",
                "{title:'Old WOD',created:'2024-01-01'}");

        // The result holds pm::new's two photos with p2, the later one, first. pm::closed is newer
        // but inactive, and pm::old is older.
        GetPhotoChallengeAndWodJob.PhotoChallengeAndWodResult r =
                runOne(new GetPhotoChallengeAndWodJob(new ImageSize(50, 50), true, true, "pw")).result;
        assertEquals(2, r.images.size());
        // Image urls join the backend url, the photo's name, a w_50,h_50,c_fill transform taken
        // from the 50x50 ImageSize, and the photo's id.
        assertEquals(backend.url() + "images/fit/w_50,h_50,c_fill/p2", r.images.get(0).url);
        assertTrue(r.images.get(0).photomission.open);
        // The WOD is the most recently created playlist, and its thumb is built the same way from
        // its photo.
        assertEquals("New WOD", r.wod.title);
        assertEquals(backend.url() + "images/fit/w_50,h_50,c_fill/w", r.wod.thumb);

        // Passing false for both flags leaves both images and wod null.
        r = runOne(new GetPhotoChallengeAndWodJob(new ImageSize(50, 50), false, false, "pw")).result;
        assertNull(r.images);
        assertNull(r.wod);
        project.settings.enablePhotostream = false;
        settings.updateProject(project);
        r = runOne(new GetPhotoChallengeAndWodJob(new ImageSize(50, 50), true, false, "pw")).result;
        assertNull(r.images);
    }
}
