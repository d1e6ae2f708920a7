/*
 * Keeps the latest routine-profiles result and the latest reminders result posted on the event
 * bus. Each has its own field, which stays null until that event first arrives.
 */
package de.lorletec.ui.routine;

import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.RemindersJob;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routine post detail activity: keeps the events it receives for its views.
 */
public class RoutinePostDetailActivity extends BaseActivity {

    GetRoutineProfilesJob.GetRoutineProfilesJobEvent getRoutineProfilesJobEvent;
    RemindersJob.GetRemindersJobEvent getRemindersJobEvent;

    /**
     * Both handlers use MAIN, so the fields are written on the main thread whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineProfilesJobEvent(GetRoutineProfilesJob.GetRoutineProfilesJobEvent event) {
        getRoutineProfilesJobEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRemindersJobEvent(RemindersJob.GetRemindersJobEvent event) {
        getRemindersJobEvent = event;
    }
}
