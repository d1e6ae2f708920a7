/*
 * Retrofit declarations for music: a paged list of playlists and the songs of one playlist by its
 * id. Each answer comes wrapped in the backend's envelope, and callers read the value out of it.
 */
package de.lorletec.api.interfaces;

import de.lorletec.api.modelnoproguard.music.Playlist;
import de.lorletec.api.modelnoproguard.music.SongsList;
import de.lorletec.api.responses.BaseApiResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MusicApi {

    @GET("music-playlists")
    BaseApiResponse<List<Playlist>> getPlaylists(@Query("page") int page, @Query("limit") int limit);

    @GET("music-playlists/{id}")
    BaseApiResponse<SongsList> getSongsList(@Path("id") String playlistId);
}
