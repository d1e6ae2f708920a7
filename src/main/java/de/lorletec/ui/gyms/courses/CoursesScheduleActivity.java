package de.lorletec.ui.gyms.courses;

import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Courses schedule activity: keeps the events it receives for its views.
 */
public class CoursesScheduleActivity extends BaseActivity {

    OnGetCoursesListEvent getCoursesForPoiEvent;

    /**
     * Matched by parameter type only, so any posted course list lands here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesForPoiEvent(OnGetCoursesListEvent event) {
        getCoursesForPoiEvent = event;
    }
}
