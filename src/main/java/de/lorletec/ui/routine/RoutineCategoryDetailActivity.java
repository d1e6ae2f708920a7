/*
 * Holds four routine results from the event bus: the routine list, a category's detail, an edit
 * result and routine profiles. Each result has its own field, which the next event of the same
 * type replaces.
 */
package de.lorletec.ui.routine;

import de.lorletec.core.jobs.routines.EditRoutineJob;
import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.GetRoutinesJob;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routine category detail activity: keeps the events it receives for its views.
 */
public class RoutineCategoryDetailActivity extends BaseActivity {

    GetRoutinesJob.GetRoutinesJobEvent getRoutinesJobEvent;
    /**
     * Holds the category-detail result even though its name suggests a routine list; it is set
     * only by the second onGetRoutinesJobEvent overload.
     */
    GetRoutineCatDetailJob.GetRoutineCatDetailJobEvent getRoutinesJobEvent2;
    EditRoutineJob.EditRoutineJobEvent editRoutinesJobEvent;
    GetRoutineProfilesJob.GetRoutineProfilesJobEvent getRoutineProfilesJobEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutinesJobEvent(GetRoutinesJob.GetRoutinesJobEvent event) {
        getRoutinesJobEvent = event;
    }

    /**
     * Overloads the handler above and differs only in its parameter. EventBus matches a handler to
     * events by parameter type, so the two overloads receive their own events and never each
     * other's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutinesJobEvent(GetRoutineCatDetailJob.GetRoutineCatDetailJobEvent event) {
        getRoutinesJobEvent2 = event;
    }

    /**
     * Keeps only the latest edit result; an edit does not clear or refresh the list or detail
     * fields above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditRoutinesJobEvent(EditRoutineJob.EditRoutineJobEvent event) {
        editRoutinesJobEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineProfilesJobEvent(GetRoutineProfilesJob.GetRoutineProfilesJobEvent event) {
        getRoutineProfilesJobEvent = event;
    }
}
