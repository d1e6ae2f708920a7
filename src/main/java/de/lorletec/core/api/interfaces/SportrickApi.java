package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.sportrick.SportrickLoginResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Sportrick token of a sub-project, handed out by the app's backend; a null sub-project is
 * left out of the request.
 */
public interface SportrickApi {

    /**
     * Returns the Sportrick login data for the sub-project, sent as the project query parameter.
     */
    @GET("sportrick")
    BaseApiResponse<SportrickLoginResponse> sportrickGetToken(@Query("project") String subProjectId);
}
