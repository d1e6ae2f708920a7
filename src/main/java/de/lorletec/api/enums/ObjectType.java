package de.lorletec.api.enums;

/**
 * Kinds of objects that activities are about, as the backend names them in paths. An act is
 * keyed by its related object and a reference number, such as an imported workout.
 */
public enum ObjectType {
    NEWS("news"),
    ACT("act");

    /**
     * Use getName, not name(), for the path segment: ACT maps to "act".
     */
    private final String name;

    ObjectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
