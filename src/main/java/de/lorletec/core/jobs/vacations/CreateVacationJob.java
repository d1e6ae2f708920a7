/*
 * Job that sends one Vacation to ProfileService.createVacation and posts the Vacation the service
 * returns in a CreateVacationEvent. Unlike the paged jobs, its event is built from the event id
 * alone.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.vacation.Vacation;

import javax.inject.Inject;

/**
 * Creates a vacation of the signed-in user.
 */
public class CreateVacationJob extends LSJob<Vacation> {

    @Inject
    ProfileService profileService;

    public CreateVacationJob(CreateVacationJobParams params) {
        super(params);
    }

    @Override
    protected BaseEventIdJobEvent<Vacation> createEvent() {
        return new CreateVacationEvent(eventId);
    }

    @Override
    protected Vacation fetchResult() {
        // The whole params object, including vacationBody, goes to the service.
        return profileService.createVacation((CreateVacationJobParams) jobParams);
    }

    public static class CreateVacationJobParams extends JobParams {
        public Vacation vacationBody;

        /**
         * The vacation body is required at construction, unlike the other params classes here,
         * whose fields are set after creation; null is not checked.
         */
        public CreateVacationJobParams(String eventId, Vacation vacationBody) {
            super(eventId);
            this.vacationBody = vacationBody;
        }

        @Override
        public CreateVacationJob createJob() {
            return new CreateVacationJob(this);
        }
    }

    public static class CreateVacationEvent extends BaseEventIdJobEvent<Vacation> {
        public CreateVacationEvent(String eventId) {
            super(eventId);
        }
    }
}
