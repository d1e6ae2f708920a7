package de.lorletec.core.jobs.user;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.user.CountriesAndLanguages;

/**
 * Holds the event of the job that posts the countries and languages offered; the job is not part of this core.
 */
public class GetCountriesAndLanguagesJob {

    /**
     * A single CountriesAndLanguages object carries both, rather than two separate events.
     */
    public static class OnGetCountriesAndLanguagesJobEvent extends BaseEventIdJobEvent<CountriesAndLanguages> {
        public OnGetCountriesAndLanguagesJobEvent(String eventId) {
            super(eventId);
        }
    }
}
