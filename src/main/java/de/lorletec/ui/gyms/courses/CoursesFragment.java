/*
 * Keeps the last bookings event EventBus delivers to this fragment on the main thread.
 */
package de.lorletec.ui.gyms.courses;

import de.lorletec.core.jobs.course.GetBookingsJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Courses fragment: keeps the events it receives for its views.
 */
public class CoursesFragment extends BaseBusFragment {

    GetBookingsJob.OnGetBookingsEvent getBookingsEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBookingsEvent(GetBookingsJob.OnGetBookingsEvent event) {
        // Replaces any earlier bookings event; before the first one arrives, the field is null.
        getBookingsEvent = event;
    }
}
