package de.lorletec.core.model;

/**
 * Sort orders the backend takes: a field, descending with a leading '-'.
 */
public enum Sort {
    /**
     * getValue() is sent, not name(); for example, CREATED_DESC sends "-created", newest first.
     */
    TITLE("title"),
    CREATED_DESC("-created"),
    UPDATED_DESC("-updated");

    private final String value;

    Sort(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
