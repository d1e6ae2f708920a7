/*
 * Test base class: before each test it starts a stub backend and points the API and image URLs at
 * it. run() and runOne() push a job through the app and collect the bus events it posts.
 */
package de.lorletec;

import static org.junit.Assert.assertEquals;

import de.lorletec.api.ApiFactory;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.MediaUtils;
import de.lorletec.core.jobs.LSJob;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubbackend.StubBackend;

/**
 * Runs the app under Robolectric against a stub backend of its own on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected StubBackend backend;
    protected BaseLorleTecApp app;

    @Before
    public void startBackend() throws IOException {
        backend = StubBackend.start(0);
        app = (BaseLorleTecApp) RuntimeEnvironment.getApplication();
        // Points the API client at the stub, so jobs in tests reach the stub and not a real
        // server.
        ApiFactory.create(null, null, backend.url(), app.getCacheDir());
        MediaUtils.imageBaseUrl = backend.url() + "images/";
    }

    @After
    public void stopBackend() {
        // Stops the stub after each test, so each test gets a new one.
        backend.stop();
    }

    /** Runs the job on the app's executor and returns the events it posted. */
    protected List<BaseEventIdJobEvent<?>> run(LSJob<?> job) throws Exception {
        // The collector is registered before the job starts, so it also catches events posted
        // while the job is running.
        Collector collector = new Collector();
        EventBus.getDefault().register(collector);
        try {
            // Waits up to 20 seconds; a slower job throws TimeoutException, and the finally block
            // still unregisters the collector.
            app.addJob(job).get(20, TimeUnit.SECONDS);
        } finally {
            EventBus.getDefault().unregister(collector);
        }
        return collector.events;
    }

    /** Runs the job and returns the one event it posted. */
    @SuppressWarnings("unchecked")
    protected <T> BaseEventIdJobEvent<T> runOne(LSJob<T> job) throws Exception {
        List<BaseEventIdJobEvent<?>> events = run(job);
        // Fails if the job posted no events or more than one.
        assertEquals(1, events.size());
        return (BaseEventIdJobEvent<T>) events.get(0);
    }

    /**
     * Catches every BaseEventIdJobEvent subtype through EventBus's event inheritance. It has no
     * thread mode, so it adds events on the posting thread; the copy-on-write list lets them be
     * added from the job's thread and then read by the test.
     */
    public static class Collector {
        final List<BaseEventIdJobEvent<?>> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(BaseEventIdJobEvent<?> event) {
            events.add(event);
        }
    }
}
