/*
 * Logs this device out by fetching the device records that match its UUID and the stored profile,
 * calling the SNS logout for each, and then setting the user's status to OFFLINE. A failed device
 * lookup is printed and leaves the list null, so no logout call is made but the status change
 * still runs.
 */
package de.lorletec.core.jobs.device;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.SnsApi;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.device.event.OnDeviceLogoutEvent;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.device.Device;
import de.lorletec.utils.DeviceUuidFactory;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class DeviceLogoutJob extends LSJob<Void> {

    @Inject
    ConversationService conversationService;

    @Inject
    DeviceApi deviceApi;

    @Inject
    SnsApi snsApi;

    @Inject
    DeviceUuidFactory deviceUuidFactory;

    public DeviceLogoutJob(String eventId) {
        super(eventId);
        this.eventId = eventId;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnDeviceLogoutEvent(eventId);
    }

    @Override
    protected Void runJob() {
        UUID uuid = deviceUuidFactory.getUuid();
        String owner = prefs.getProfileId();
        if (Empty.isEmptyString(owner)) {
            // Without a stored profile id the literal "$null" is sent as owner instead of an empty
            // value.
            owner = "$null";
        }
        List<Device> devices = null;
        try {
            devices = deviceApi.getForOwner(uuid.toString(), owner).items;
        } catch (ApiException e) {
            e.printStackTrace();
        }
        if (!Empty.isEmpty(devices)) {
            for (Device d : devices) {
                // Each record found gets its own logout call, keyed by its _id.
                snsApi.deviceLogout(d._id);
            }
        }
        try {
            // Runs whether or not devices were found; a failure here is only printed, and the job
            // still returns null as Void requires.
            conversationService.changeUserStatus(UserStatus.OFFLINE);
        } catch (ApiException e) {
            e.printStackTrace();
        }

        return null;
    }

}
