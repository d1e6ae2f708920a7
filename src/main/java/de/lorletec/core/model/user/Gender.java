package de.lorletec.core.model.user;

/**
 * A profile's gender, with the value the backend stores.
 */
public enum Gender {
    MALE("male"),
    FEMALE("female"),
    DIVERSE("diverse");

    private final String settingsValue;

    Gender(String settingsValue) {
        this.settingsValue = settingsValue;
    }

    /**
     * The string sent to and read from the backend, which is lowercase unlike name().
     */
    public String getSettingsValue() {
        return settingsValue;
    }
}
