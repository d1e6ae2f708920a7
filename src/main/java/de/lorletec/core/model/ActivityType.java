package de.lorletec.core.model;

/**
 * Kinds of user activity, as the backend names them.
 */
public enum ActivityType {
    /**
     * The backend is sent getName(), a lower-case string such as "status" for STATUS, not name().
     */
    STATUS("status"),
    PHOTO("photo"),
    VIDEO("video");

    private final String name;

    ActivityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
