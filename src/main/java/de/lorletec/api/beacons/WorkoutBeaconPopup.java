package de.lorletec.api.beacons;

/**
 * A workout beacon is near: the screen in front offers the workout.
 */
public class WorkoutBeaconPopup {
}
