package de.lorletec.api.enums;

/**
 * Kinds of categories; the backend stores a category's kind by these names.
 */
public enum CategoryType {
    /**
     * Lowercase, so name() already gives the backend's string; renaming a constant changes it.
     */
    poi,
    menu
}
