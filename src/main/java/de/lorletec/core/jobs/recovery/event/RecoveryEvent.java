package de.lorletec.core.jobs.recovery.event;

/**
 * The app recovered its state after being restarted.
 */
public class RecoveryEvent {
}
