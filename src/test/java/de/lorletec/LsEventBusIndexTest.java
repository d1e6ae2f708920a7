/*
 * Checks the generated subscriber index against the classes it lists. Each listed handler must
 * exist with the same thread mode, sticky flag and priority as its @Subscribe annotation. Further
 * tests run real jobs against the stub backend and show that MAIN handlers on an activity, a
 * fragment and a plain object run only after the main looper is idled. They also cover sticky
 * events reaching a new subscriber, handlers declared in BaseActivity reaching MainActivity, and a
 * destroyed activity getting no more events.
 */
package de.lorletec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.category.GetCategoryListJob;
import de.lorletec.core.jobs.device.DeviceLogoutJob;
import de.lorletec.core.jobs.playlists.GetPlaylistsListJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.jobs.profile.stream.OnCreateStatusEvent;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.playlists.PlaylistsFragment;
import de.lorletec.ui.woym.model.WOYM;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LsEventBusIndexTest extends BackendTest {

    /**
     * getDeclaredField only sees fields declared on the given class, so callers pass the class
     * that declares the field, such as BaseActivity for inherited fields.
     */
    private static Object field(Object o, Class<?> declaring, String name) throws Exception {
        Field f = declaring.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Runs the job; its MAIN handlers run only when the main looper is idled after it. */
    private void runThenIdle(LSJob<?> job, Object subscriber, Class<?> declaring, String field) throws Exception {
        app.addJob(job).get();
        // The field must still be null after the job ends; this shows the delivery was queued and
        // not done directly, and that a later non-null value came from this job.
        assertNull(field(subscriber, declaring, field));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(field(subscriber, declaring, field));
    }

    @Test
    public void everyEntryDeclaresItsHandlers() throws Exception {
        @SuppressWarnings("unchecked")
        Map<Class<?>, SubscriberInfo> index = (Map<Class<?>, SubscriberInfo>) field(null, LsEventBusIndex.class, "SUBSCRIBER_INDEX");
        // An exact count, so adding or removing a subscriber class in the index means changing
        // 107.
        assertEquals(107, index.size());
        Field methodInfos = SimpleSubscriberInfo.class.getDeclaredField("methodInfos");
        methodInfos.setAccessible(true);
        for (SubscriberInfo info : index.values()) {
            // A lookup by class must return the same entry object that the map holds.
            assertSame(info, new LsEventBusIndex().getSubscriberInfo(info.getSubscriberClass()));
            for (SubscriberMethodInfo m : (SubscriberMethodInfo[]) methodInfos.get(info)) {
                // Throws NoSuchMethodException if the index names a method that is not declared on
                // that class with that event type.
                Method method = info.getSubscriberClass().getDeclaredMethod((String) field(m, SubscriberMethodInfo.class, "methodName"),
                        (Class<?>) field(m, SubscriberMethodInfo.class, "eventType"));
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                // The method text in the message shows which handler differs from its annotation.
                assertEquals(method.toString(), field(m, SubscriberMethodInfo.class, "threadMode"), subscribe.threadMode());
                assertEquals(method.toString(), field(m, SubscriberMethodInfo.class, "sticky"), subscribe.sticky());
                assertEquals(method.toString(), field(m, SubscriberMethodInfo.class, "priority"), subscribe.priority());
            }
            // Builds the resolved subscriber methods, so an entry that cannot be turned into real
            // methods fails here.
            info.getSubscriberMethods();
        }
    }

    @Test
    public void listedSubscribersReceiveEventsOfTheAppsJobs() throws Exception {
        // Gives the playlists job a stored record to return.
        backend.store.insert("playlists", new com.google.gson.JsonObject());
        ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
        PlaylistsFragment fragment = new PlaylistsFragment();
        // commitNow attaches the fragment at once, before any job is run.
        gallery.get().getFragmentManager().beginTransaction().add(fragment, "playlists").commitNow();
        CacheManager cache = new CacheManager();
        // CacheManager is not a screen, so the test registers it by hand and unregisters it in the
        // finally block.
        EventBus.getDefault().register(cache);
        try {
            // The three jobs check one activity, one fragment and one plain object, each through a
            // handler that is declared on that class.
            runThenIdle(GetPoiByIdJob.createParams("poi").withId("poi::1").createJob(), gallery.get(), GalleryActivity.class, "getPoiByIdEvent");
            runThenIdle(new GetPlaylistsListJob.GetPlaylistsJobParams("pl").createJob(), fragment, PlaylistsFragment.class, "getPlaylistsListEvent");
            runThenIdle(new GetCategoryListJob.GetCategoryListJobParams("cat", CategoryType.poi).createJob(), cache, CacheManager.class,
                    "getCategoryListEvent");
        } finally {
            EventBus.getDefault().unregister(cache);
            // Tears the activity down so it does not receive events in later tests.
            gallery.pause().stop().destroy();
        }
    }

    @Test
    public void stickyHandlerGetsTheLastStickyEventAndBaseHandlersReachSubclasses() throws Exception {
        OnCreateStatusEvent status = new OnCreateStatusEvent("status");
        // Posted before anyone subscribes, so WOYM can only get it as a sticky event.
        EventBus.getDefault().postSticky(status);
        WOYM woym = new WOYM();
        EventBus.getDefault().register(woym);
        // Unregistering right after registering shows the event was delivered during register()
        // itself.
        EventBus.getDefault().unregister(woym);
        // Removes the sticky event so later tests do not receive it.
        EventBus.getDefault().removeStickyEvent(status);
        assertSame(status, field(woym, WOYM.class, "createGlobalTimelineEvent"));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // deviceLogoutEvent is declared on BaseActivity, so this shows that base-class
            // handlers fire for a MainActivity.
            runThenIdle(new DeviceLogoutJob("logout"), main.get(), BaseActivity.class, "deviceLogoutEvent");
            EventBus.getDefault().post(new OnUpdateProfileEvent("profile"));
            // Runs any delivery that was queued to the main looper before the field is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(field(main.get(), MainActivity.class, "updateProfileEvent"));
        } finally {
            main.pause().stop().destroy();
        }
        Activity stopped = main.get();
        EventBus.getDefault().post(new de.lorletec.core.jobs.event.PasswordChangedOnServerEvent());
        // After teardown, a posted event must leave this BaseActivity field null, so the destroyed
        // activity no longer receives bus events.
        assertNull(field(stopped, BaseActivity.class, "passwordChangedOnServerEvent"));
    }
}
