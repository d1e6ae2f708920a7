package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The Sportrick token of a sub-project, handed out by the app's backend.
 */
public interface SportrickApi {

    @GET("sportrick/{project}")
    BaseApiResponse<SportrickLoginResponse> sportrickGetToken(@Path("project") String subProjectId);
}
