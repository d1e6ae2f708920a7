package de.lorletec.api.enums;

/**
 * Kinds of activity on an object, as the backend names them in paths and filters.
 */
public enum ActivityApiType {
    PHOTOS("photos"),
    PROFILES("profiles"),
    RATINGS("ratings"),
    ATTEND("attend"),
    UPLOAD("upload");

    /**
     * Use getName, not name(), for the backend's string: PHOTOS maps to "photos".
     */
    private final String name;

    ActivityApiType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
