package de.lorletec.core.api.interfaces;

import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.core.model.LoginResponse;

import retrofit2.http.POST;

/**
 * Exchanges the signed-in user's token for a fresh one.
 */
public interface RefreshTokenApi {

    /**
     * The fresh token comes back as a LoginResponse inside BaseApiResponse.
     */
    @POST("auth/refresh")
    BaseApiResponse<LoginResponse> refreshToken();
}
