/*
 * Fetches ad banners and one-time offers from AdApi and returns each response's result list. The
 * banner scope is derived from the stored settings through RequestParams, while the offer scope
 * comes from the caller.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.db.Settings;

import java.util.List;

import javax.inject.Inject;

public class AdService {

    public static final int AD_INTENSIVITY = 5;

    private final AdApi adApi;

    private final Settings settings;

    @Inject
    public AdService(AdApi adApi, Settings settings) {
        this.adApi = adApi;
        this.settings = settings;
    }

    public List<BannerModel> getAdList() {
        // The project fields from RequestParams scope the banner list; kind 8 is the ads kind.
        RequestParams params = new RequestParams(8, settings);
        return adApi.getAdList(params.project, params.subProject, params.subSubProject).result;
    }

    /**
     * The project, sub-project and sub-sub-project values are passed through exactly as given.
     */
    public List<OneTimeOffer> getOneTimeOffers(String pro, String sub, String subsub) {
        return adApi.getOneTimeOffers(pro, sub, subsub).result;
    }
}
