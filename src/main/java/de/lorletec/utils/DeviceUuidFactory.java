/*
 * Returns one UUID per installation: the first call creates a random one and stores it under
 * "DEVICE_UUID", and every later call reads it back.
 */
package de.lorletec.utils;

import de.lorletec.core.store.Prefs;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Id of this installation, made once and kept in the preferences.
 */
public class DeviceUuidFactory {

    private final Prefs prefs;

    @Inject
    public DeviceUuidFactory(Prefs prefs) {
        this.prefs = prefs;
    }

    /**
     * synchronized, so two first calls cannot each make and store a different id.
     */
    public synchronized UUID getUuid() {
        String id = prefs.getString("DEVICE_UUID");
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit() writes at once, so the id is stored before it is returned.
            prefs.edit().putString("DEVICE_UUID", id).commit();
        }
        // Parses the stored text, so a value that is not UUID text throws IllegalArgumentException
        // here.
        return UUID.fromString(id);
    }
}
