/*
 * Exercises the album, album-photo, playlist and song jobs, and the media, menu and photos
 * services, against BackendTest's backend. Store documents are built with a one-field helper. Jobs
 * run through runOne, and the tests check results, event ids, page numbers and how a refusal
 * arrives on the event.
 */
package de.lorletec.core.jobs.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import de.lorletec.BackendTest;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.music.Playlist;
import de.lorletec.api.modelnoproguard.music.Song;
import de.lorletec.core.api.service.MediaService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.jobs.media.event.OnGetAlbumPhotosEvent;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.music.GetSongsListJob;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import org.junit.Test;

public class MediaJobsTest extends BackendTest {

    private static JsonObject doc(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    @Test
    public void albumCreatedReadListedAndPaged() throws Exception {
        Album album = new Album();
        album.owner = "pro::7";
        album.title = "Summer";
        Album created = runOne(new CreateAlbumJob(album, "create")).result;
        // The id is not set on the album passed in, so it comes from the backend's insert.
        assertNotNull(created.id);

        BaseEventIdJobEvent<Album> read = runOne(new GetAlbumJob(created.id, "read"));
        // The id given to the job's constructor comes back on its event, which lets a caller match
        // an answer to its request.
        assertEquals("read", read.eventId);
        assertEquals("Summer", read.result.title);

        BaseEventIdJobEvent<List<Album>> listed = runOne(new GetAlbumsListJob("pro::7", 1, "list"));
        assertEquals(1, listed.result.size());
        assertEquals(created.id, listed.result.get(0).id);

        // 22 photos are stored, and page 2 holds 2 of them starting at "photo 20". That means 20
        // photos per page: if the page size were s, page 2 would start at s and hold 22 − s, and
        // only s = 20 gives 2.
        for (int i = 0; i < 22; i++) {
            backend.store.insert("albums/" + created.id + "/media", doc("body", "photo " + i));
        }
        BaseEventIdJobEvent<List<UserActivity>> page2 = runOne(new GetAlbumPhotosJob(created.id, 2, "photos"));
        assertTrue(page2 instanceof OnGetAlbumPhotosEvent);
        assertEquals(2, page2.page);
        assertEquals(2, page2.result.size());
        assertEquals("photo 20", page2.result.get(0).body);
    }

    @Test
    public void refusedCallReachesTheEventAsError() throws Exception {
        BaseEventIdJobEvent<Album> event = runOne(new GetAlbumJob("alb::missing", "read"));
        assertNull(event.result);
        // A missing album is answered with 404. The code reaches the event as
        // event.error.error.code, while the result stays null.
        assertEquals(404, event.error.error.code);
    }

    @Test
    public void playlistsPagedAndSongsNumbered() throws Exception {
        // Both numbers are 2, so whichever is the page and whichever the limit, the second page
        // holds one playlist, "Cool-down".
        BaseEventIdJobEvent<List<Playlist>> page2 = runOne(new GetPlaylistsJob(2, 2, "pl"));
        assertEquals(1, page2.result.size());
        assertEquals("Cool-down", page2.result.get(0).title);

        List<Song> songs = runOne(new GetSongsListJob("mpl::1", "songs")).result;
        assertEquals(3, songs.size());
        assertEquals("Faster", songs.get(2).title);
        // The third song has index 2, so songs are numbered from zero in list order.
        assertEquals(2, songs.get(2).index);
        // This playlist yields a null result, not an empty list.
        assertNull(runOne(new GetSongsListJob("mpl::2", "empty")).result);
    }

    @Test
    public void mediaMenuAndPhotoServices() {
        JsonObject media = doc("title", "Squat");
        media.addProperty("_id", "med::1");
        backend.store.insert("media", media);
        MediaService mediaService = app.getComponent().mediaService();
        assertEquals("Squat", mediaService.get("med::1").title);
        mediaService.report("med::1");
        assertEquals(1, backend.store.list("media/med::1/report").size());

        MenuService menus = app.getComponent().menuService();
        // The count of 3 takes only the POI, while the "de" listing of page 1 with 10 per page
        // returns 2 menus.
        assertEquals(2, menus.getMenus("poi::1", "de", 1, 10).size());
        assertEquals(1, menus.getMenus("poi::1", "de", 2, 1).size());
        assertEquals(Integer.valueOf(3), menus.getMenusCount("poi::1"));

        backend.store.insert("profiles/pro::7/photos", doc("body", "a"));
        backend.store.insert("profiles/pro::7/photos", doc("body", "b"));
        // With "a" and "b" stored in that order, "b" first means the arguments are page 2 with one
        // per page.
        List<UserActivity> photos = app.getComponent().photosService().getPhotos("pro::7", 2, 1);
        assertEquals("b", photos.get(0).body);
    }
}
