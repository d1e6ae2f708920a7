/*
 * Lists the known contraindication names. hasItem compares a string against the constant names by
 * exact, case-sensitive match, so a null or unknown string gives false.
 */
package de.lorletec.core.model.healthCheck;

/**
 * The contraindications a health check knows by name.
 */
public enum Contraindications {
    heart_disease,
    high_blood_pressure,
    diabetes,
    asthma,
    pregnancy,
    back_pain,
    joint_problems;

    public static boolean hasItem(String item) {
        for (Contraindications c : values()) {
            if (c.name().equals(item)) {
                return true;
            }
        }
        return false;
    }
}
