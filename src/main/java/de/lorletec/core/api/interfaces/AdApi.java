/*
 * Two Retrofit GET endpoints share the same three scope filters and wrap their lists in a
 * BaseApiResponse; Retrofit leaves out any filter passed as null.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;
import de.lorletec.api.responses.BaseApiResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Banners and one-time offers of a project scope.
 */
public interface AdApi {

    /**
     * The scope parameters are appended after the fixed sort=order_number query.
     */
    @GET("banners?sort=order_number")
    BaseApiResponse<List<BannerModel>> getAdList(@Query("project") String project, @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject);

    @GET("one-time-offers")
    BaseApiResponse<List<OneTimeOffer>> getOneTimeOffers(@Query("project") String project, @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject);
}
