package de.lorletec.ui.community;

/**
 * What a member looks for in the community; the backend takes the names as they are.
 */
public enum LookingFor {
    /**
     * Names go to the backend verbatim; renaming a constant changes the value it receives.
     */
    training_partner, friends
}
