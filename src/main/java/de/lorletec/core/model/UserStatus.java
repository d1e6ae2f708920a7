package de.lorletec.core.model;

/**
 * Online state of the signed-in user as other users see it.
 */
public enum UserStatus {
    ONLINE,
    OFFLINE
}
