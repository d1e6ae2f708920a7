package de.lorletec.core.jobs.event;

/**
 * The app went to the foreground or the background.
 */
public class AppStateChanged {
}
