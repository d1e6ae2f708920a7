/*
 * Runs the lookup of a profile's upcoming vacations as a job. GetVacationParams carries the event
 * id and profile id and builds the job. fetchResult hands those params to the injected
 * ProfileService, and createEvent supplies the typed event keyed by the same event id.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.vacation.VacationExtended;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a profile's vacations that start from now on.
 */
public class GetFutureVacationsByProfileJob extends LSJob<List<VacationExtended>> {

    /**
     * Must be injected before fetchResult runs, because the constructor does not set it.
     */
    @Inject
    ProfileService profileService;

    public GetFutureVacationsByProfileJob(GetVacationParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<List<VacationExtended>> createEvent() {
        return new GetFutureVacationsByProfileEvent(eventId);
    }

    @Override
    protected List<VacationExtended> fetchResult() {
        // The cast relies on the params passed to super being these, since the only constructor
        // takes GetVacationParams.
        return profileService.getFutureVacationsByProfile((GetVacationParams) jobParams);
    }

    public static class GetVacationParams extends JobParams {
        public String profileId;
        public String exclude;

        public GetVacationParams(String eventId, String profileId) {
            super(eventId);
            this.profileId = profileId;
        }

        @Override
        public GetFutureVacationsByProfileJob createJob() {
            return new GetFutureVacationsByProfileJob(this);
        }
    }

    public static class GetFutureVacationsByProfileEvent extends BaseEventIdJobEvent<List<VacationExtended>> {
        public GetFutureVacationsByProfileEvent(String eventId) {
            super(eventId);
        }
    }
}
