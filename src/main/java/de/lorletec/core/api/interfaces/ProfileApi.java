package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.profile.PrivateInfo;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ProfileApi {

    @GET("profiles/{id}")
    BaseApiResponse<Profile> getProfileAuth(@Path("id") String profileId, @Query("token") String token, @Query("fields") String fields,
                                            @Query("expand") String expand, @Query("exclude") String exclude, @Query("auth") Boolean auth);

    @PATCH("profiles/{id}")
    EnvelopeApiResponse<Profile> update(@Path("id") String profileId, @Body RequestBody body, @Query("token") String token);

    @GET("private-info/{id}")
    BaseApiResponse<PrivateInfo> getPrivateInfo(@Path("id") String profileId, @Query("select") String select);

    @GET("countries")
    BaseApiResponse<ArrayList<Country>> getCountries(@Query("code") String countryCode, @Query("tenant") String tenant);

    /** The file at the URL, as it is, under data. */
    @Streaming
    @GET
    BaseApiResponse<ResponseBody> downloadRawFile(@Url String url);
}
