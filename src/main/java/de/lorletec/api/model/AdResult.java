/*
 * Plain holder for two lists, banners and one-time offers; both fields start out null until a
 * caller assigns them.
 */
package de.lorletec.api.model;

import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;

import java.util.List;

/**
 * Ads gathered while loading project settings.
 */
public class AdResult {
    public List<BannerModel> banners;
    public List<OneTimeOffer> oneTimeOffers;
}
