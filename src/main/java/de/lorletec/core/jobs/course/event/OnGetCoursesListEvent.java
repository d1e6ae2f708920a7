/*
 * Event whose result is a single CourseSchedules object, not a list, yet it takes a page along
 * with the event id.
 */
package de.lorletec.core.jobs.course.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.courses.CourseSchedules;

public class OnGetCoursesListEvent extends BaseEventIdJobEvent<CourseSchedules> {

    public OnGetCoursesListEvent(int page, String eventId) {
        super(page, eventId);
    }
}
