/*
 * Declares the Retrofit request for one project's data: the id fills the path, and the fields and
 * language become the fields and lang query parameters.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.responses.BaseApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProjectApi {

    @GET("projects/{id}")
    BaseApiResponse<ProjectDataModel> getProjectData(@Path("id") String project, @Query("fields") String fields, @Query("lang") String language);
}
