package de.lorletec.core.jobs;

/**
 * Inputs of a job, built before the job itself; createJob makes the job that takes them.
 */
public abstract class JobParams {

    public String eventId;
    public Object extra;

    public String id;
    /**
     * Paging starts at page 1. A null limit is passed to LSJob as 0.
     */
    public int page = 1;
    public Integer limit;
    public Integer pageSize;

    public String select;
    public String include;
    public Boolean includeSettings;
    public Boolean includeMedia;
    public String lang;
    public String order;
    public String filter;
    public String fields;
    public String populate;
    public String expand;
    public Boolean withFlags;
    public String searchFields;
    public String region;

    public JobParams(String eventId) {
        this.eventId = eventId;
    }

    /**
     * The job created here reads these params back through LSJob.jobParams.
     */
    public abstract LSJob<?> createJob();
}
