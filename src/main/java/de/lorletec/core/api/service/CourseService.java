/*
 * Forwards course, booking and livestream requests to CourseApi and unwraps each response's data
 * or result field. The two livestream lookups turn an ApiException into null. Marking a livestream
 * as viewed drops an ApiException. The remaining calls let exceptions reach the caller.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.ApiException;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.model.courses.Booking;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.courses.Livestream;

import java.util.List;

import javax.inject.Inject;

public class CourseService {

    private CourseApi api;

    @Inject
    public CourseService(CourseApi courseApi) {
        this.api = courseApi;
    }


    public List<Booking> getBookingsForCourse(String gymId, String eventId) {
        return api.getBookingsForCourse(gymId, eventId).data;
    }


    public Course getCourse(String gymId, String eventId) {
        return api.getCourse(gymId, eventId).data;
    }

    /**
     * Any ApiException yields null, so a null return can come from a failed request as well as
     * from a null result.
     */
    public Livestream getLivestream(String livestreamId, String userId, String gymId, Boolean isDemo) {
        try {
            return api.getLivestream(livestreamId, userId, gymId, isDemo).result;
        } catch (ApiException e) {
            return null;
        }
    }

    /**
     * Most query values come from the job params object, while gym, the running and upcoming
     * flags, user and the two active flags are passed separately. The argument order follows
     * CourseApi's positional parameter list, with params.limit last. An ApiException yields null
     * rather than an empty list.
     */
    public List<Livestream> getLivestreamsList(GetLivestreamsJob.GetLivestreamsJobParams params,
                                               String gym,
                                               Boolean running,
                                               Boolean upcoming,
                                               String userId,
                                               Boolean gymActive,
                                               Boolean lsActive) {
        try {
            return api.getLivestreamsList(params.title, gym, running, upcoming, userId, params.featured,
                    params.section, params.category, params.tag, params.startFrom, params.query, params.populate, params.select, params.include,
                    gymActive, lsActive, params.gymId, params.projection, params.limit).result;
        } catch (ApiException e) {
            return null;
        }
    }

    /**
     * The returned Void data can only be null; the call matters for its effect and for any
     * exception it throws.
     */
    public Void joinLivestream(String livestreamId, String demo) {
        return api.joinLivestream(livestreamId, demo).data;
    }

    public Void leaveLivestream(String livestreamId, String demo) {
        return api.leaveLivestream(livestreamId, demo).data;
    }

    public Void livestreamSendHrJob(String livestreamId, String userId, HrEventData event) {
        return api.livestreamSendHrJob(livestreamId, userId, event).data;
    }

    /**
     * An ApiException is dropped here, so callers cannot tell whether the mark succeeded.
     */
    public void markLivestreamAsViewed(String livestreamId) {
        try {
            api.markLivestreamAsViewed(livestreamId);
        } catch (ApiException e) {
            // errors are ignored
        }
    }
}
