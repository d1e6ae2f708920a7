package de.lorletec.api.enums;

/**
 * Sections of the news; the backend names each one as getSectionName gives.
 */
public enum NewsSections {
    /**
     * getSectionName, not name(), gives the backend's string: NEWS maps to "news".
     */
    NEWS("news"),
    EVENTS("events"),
    OFFERS("offers");

    private final String sectionName;

    NewsSections(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }
}
