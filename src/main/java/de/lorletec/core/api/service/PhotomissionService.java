/*
 * Reads photo missions from PhotomissionApi: a single mission by id, a filtered count, and a
 * filtered page. Each call returns the response's result field.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.model.Photomission;

import java.util.List;

import javax.inject.Inject;

public class PhotomissionService {

    private final PhotomissionApi photomissionApi;

    @Inject
    public PhotomissionService(PhotomissionApi photomissionApi) {
        this.photomissionApi = photomissionApi;
    }


    public Photomission get(String photomissionId) {
        return photomissionApi.get(photomissionId).result;
    }

    public Integer getCount(Boolean active, final String gymId, final String uid, final String fullText, final String cat) {
        return photomissionApi.getCount(active, gymId, uid, fullText, cat).result;
    }

    public List<Photomission> get(Integer page, Integer size, final String gymId, final String uid, Boolean active,
                                  final String fullText, final String cat, String tag, String city, String sort) {
        // sort arrives last here but is passed to the API right after active, ahead of fullText,
        // cat, tag and city. The count call takes no paging, sort, tag or city.
        return photomissionApi.get(page, size, gymId, uid, active, sort, fullText, cat, tag, city).result;
    }
}
