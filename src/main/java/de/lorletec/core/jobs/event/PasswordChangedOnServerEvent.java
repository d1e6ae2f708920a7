package de.lorletec.core.jobs.event;

/**
 * The password was changed elsewhere, so the stored one no longer signs in.
 */
public class PasswordChangedOnServerEvent {
}
