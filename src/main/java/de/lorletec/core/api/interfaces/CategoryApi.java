/*
 * Retrofit GET endpoints for categories: one by id, one by refId, and several list queries on the
 * same categories path that differ only in which filters they expose. The two list overloads named
 * get are told apart by parameter count and types, so a caller passes null for every filter it
 * does not need and Retrofit leaves that key out of the URL.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's categories; skip is the 1-based page.
 */
public interface CategoryApi {

    /**
     * Country and state narrow the single category; either may be null to leave it out.
     */
    @GET("categories/{id}")
    BaseApiResponse<Category> get(@Path("id") String id, @Query("country") String countryCode,
                                  @Query("state") String countryState);

    /**
     * Returns an ArrayList rather than a List, unlike the other list queries here.
     */
    @GET("categories")
    BaseApiResponse<ArrayList<Category>> getByRefId(@Query("refId") String refId);

    /**
     * Thirteen parameters; the Integer skip is sent under the page key, so passing null sends no
     * page parameter at all.
     */
    @GET("categories")
    BaseApiResponse<List<Category>> get(@Query("page") Integer skip, @Query("limit") Integer limit,
                                        @Query("locationSearch") String locationSearch, @Query("type") String type,
                                        @Query("project") String project, @Query("section") String section,
                                        @Query("hasImage") Boolean hasImage, @Query("parent") String parentId,
                                        @Query("country") String country, @Query("state") String state,
                                        @Query("fields") String fields, @Query("expand") String expand,
                                        @Query("populate") String populate);

    @GET("categories")
    BaseApiResponse<List<Category>> getPoiCategories(@Query("poi") String poi, @Query("type") String type);

    /**
     * skip and top map to the page and limit keys.
     */
    @GET("categories")
    BaseApiResponse<List<Category>> getPoiCategoryList(@Query("project") String project, @Query("type") String type,
                                                       @Query("fields") String fields, @Query("page") Integer skip,
                                                       @Query("limit") Integer top);

    /**
     * Sixteen parameters starting with project and company; sort and order are separate keys here,
     * and skip again maps to page.
     */
    @GET("categories")
    BaseApiResponse<List<Category>> get(@Query("project") String project, @Query("company") String company,
                                        @Query("parent") String parent, @Query("type") String type,
                                        @Query("search") String search, @Query("tags") String tags,
                                        @Query("language") String language, @Query("page") Integer skip,
                                        @Query("limit") Integer limit, @Query("sort") String sort,
                                        @Query("order") String order, @Query("fields") String fields,
                                        @Query("expand") String expand, @Query("country") String country,
                                        @Query("state") String state, @Query("hasImage") Boolean hasImage);
}
