package de.lorletec.ui.gyms.tabs;

import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gym courses tab fragment: keeps the events it receives for its views.
 */
public class GymCoursesTabFragment extends BaseBusFragment {

    OnGetCoursesListEvent getCoursesForPoiEvent;

    /**
     * Any posted course list reaches here by type, including ones requested by other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesForPoiEvent(OnGetCoursesListEvent event) {
        getCoursesForPoiEvent = event;
    }
}
