package de.lorletec.core.notifications;

import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.SnsApi;
import de.lorletec.core.model.device.Device;
import de.lorletec.utils.DeviceUuidFactory;

/**
 * Registration of this device for push notifications with the app's backend.
 */
public final class FCMUtils {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private FCMUtils() {
    }

    /**
     * Registers this device for the profile and its push endpoint; the current project goes with
     * the requests.
     */
    public static void registerDevice(DeviceUuidFactory deviceUuidFactory, String profileId, DeviceApi deviceApi, SnsApi snsApi) {
        Device device = new Device();
        device.device = deviceUuidFactory.getUuid().toString();
        device.owner = profileId;
        // The push endpoint is registered with the id the backend gave the device, so this call
        // must come first.
        Device registered = deviceApi.register(device).data;
        snsApi.register(registered._id);
    }
}
