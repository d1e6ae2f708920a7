/*
 * Pages through the menus of one POI in a given language and counts them; the count sends only the
 * POI id, so language, page and size do not narrow it.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MenuApi {

    @GET("menus")
    BaseApiResponse<List<GymMenu>> getMenus(@Query("poi") String gymId, @Query("language") String languageId,
                                            @Query("page") int page, @Query("size") int size);

    @GET("menus/count")
    BaseApiResponse<Integer> getMenusCount(@Query("poi") String gymId);
}
