package de.lorletec.core.jobs;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.ShopProduct;

import java.util.List;

/**
 * Holds the event of the job that posts the shop's products; the job is not part of this core.
 */
public class GetShopProductsJob {

    /**
     * Its result is the list of shop products. The eventId lets a receiver match the event to its
     * own request.
     */
    public static class GetShopProductsJobEvent extends BaseEventIdJobEvent<List<ShopProduct>> {
        public GetShopProductsJobEvent(String eventId) {
            super(eventId);
        }
    }
}
