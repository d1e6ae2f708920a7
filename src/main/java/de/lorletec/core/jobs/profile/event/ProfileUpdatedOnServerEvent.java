package de.lorletec.core.jobs.profile.event;

/**
 * The profile was changed elsewhere and should be read again.
 */
public class ProfileUpdatedOnServerEvent {
}
