/*
 * Either loads the list of body checks or creates a new one from measurement values, depending on
 * the mode in GetBodyscanIqJobParams. The outcome is reported in OnBodycheckJobEvent, tagged with
 * the page and event id. Callers build the params with createParams, withMode and
 * withMeasurements, then call createJob.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.utils.ApiUtils;

import java.util.List;

import javax.inject.Inject;

public class BodycheckJob extends LSJob<List<Bodycheck>>  {

    @Inject HealthApi api;

    public static class OnBodycheckJobEvent extends BaseEventIdJobEvent<List<Bodycheck>> {
        public OnBodycheckJobEvent(int page, String eventId) {
            super(page, eventId);
        }
    }

    public BodycheckJob(GetBodyscanIqJobParams jobParams) {
        super(jobParams);
    }

    public static GetBodyscanIqJobParams createParams(String eventId){
        return new GetBodyscanIqJobParams(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<List<Bodycheck>> createEvent() {
        return new OnBodycheckJobEvent(page, eventId);
    }

    @Override
    protected List<Bodycheck> fetchResult() {

        GetBodyscanIqJobParams params = (GetBodyscanIqJobParams) jobParams;

        // Mode 0 returns the loaded list. Mode 1 sends the new check and returns null, so a
        // successful create reports no data. Any other mode does nothing and returns null.
        switch (params.mode) {
            case 0: // LOAD
                return api.getBodycheckList().data;
            case 1: // CREATE
                Bodycheck bodycheck = ApiUtils.toBodycheck(params.measurements, false);

                api.createBodycheck(bodycheck);

                return null;
            default:
                return null;
        }
    }

    public static class GetBodyscanIqJobParams extends JobParams {
        /**
         * Defaults to 0, so params built without withMode load the list.
         */
        private int mode;
        /**
         * Read only in create mode, and the array is stored by reference.
         */
        private float[] measurements;

        public GetBodyscanIqJobParams(String eventId) {
            super(eventId);
        }

        public GetBodyscanIqJobParams withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public GetBodyscanIqJobParams withMeasurements(float[]  measurements) {
            this.measurements = measurements;
            return this;
        }


        @Override
        public BodycheckJob createJob() {
            return new BodycheckJob(this);
        }
    }
}
