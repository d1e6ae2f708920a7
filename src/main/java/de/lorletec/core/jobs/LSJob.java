/*
 * Runs a background job and reports its outcome as an event on the default EventBus. run injects
 * the job, calls runJob (which defaults to fetchResult), and wraps the result in the subclass's
 * event from createEvent, together with any extra set through setExtra. An ApiException is posted
 * in the same event type as its error, whether or not publishResult is set.
 */
package de.lorletec.core.jobs;

import android.content.Context;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.store.Prefs;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A background job of the app: injected, then runJob gives the result, which is posted on the bus
 * in the job's event unless publishResult was set false. An error the backend answered is posted
 * in the event instead.
 */
public abstract class LSJob<T> implements Runnable {

    /**
     * Filled only when run performs the injection, so it is null before run starts.
     */
    @Inject
    protected Prefs prefs;

    protected String eventId;
    protected int page;
    protected int limit;
    protected JobParams jobParams;
    protected boolean publishResult = true;

    private Object extra;
    /**
     * volatile so that a cancel called from another thread is seen by isCancelled; run itself
     * never reads it.
     */
    private volatile boolean cancelled;

    public LSJob() {
    }

    public LSJob(String eventId) {
        this.eventId = eventId;
    }

    public LSJob(int page, int limit, String eventId) {
        this.page = page;
        this.limit = limit;
        this.eventId = eventId;
    }

    public LSJob(Integer page, Integer limit, String eventId) {
        // A null page or limit becomes 0.
        this(page == null ? 0 : page, limit == null ? 0 : limit, eventId);
    }

    public LSJob(JobParams jobParams) {
        // Integer.valueOf selects the Integer overload, so a null limit in the params maps to 0
        // instead of failing on unboxing. page starts at 1 in JobParams.
        this(Integer.valueOf(jobParams.page), jobParams.limit, jobParams.eventId);
        this.jobParams = jobParams;
    }

    protected abstract BaseEventIdJobEvent<T> createEvent();

    protected T fetchResult() {
        return null;
    }

    protected T runJob() {
        return fetchResult();
    }

    @Override
    public void run() {
        // Injection has to come first, since runJob and the subclasses' fetchResult use the
        // @Inject fields.
        BaseLorleTecApp.get().inject(this);
        T result;
        try {
            result = runJob();
        } catch (ApiException e) {
            BaseEventIdJobEvent<T> event = createEvent();
            event.error = e;
            event.extra = extra;
            postEvent(event);
            return;
        }
        // With publishResult false a successful result is dropped silently, while an error is
        // still posted.
        if (publishResult) {
            postEvent(createResultEvent(result));
        }
    }

    protected BaseEventIdJobEvent<T> createResultEvent(T result) {
        BaseEventIdJobEvent<T> event = createEvent();
        event.result = result;
        event.extra = extra;
        return event;
    }

    protected void postEvent(BaseEventIdJobEvent<?> event) {
        EventBus.getDefault().post(event);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    protected Context getContext() {
        return BaseLorleTecApp.get();
    }
}
