package de.lorletec;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.lorletec.core.db.AppDatabase;
import de.lorletec.core.jobs.LSJob;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: installs the default bus with the app's subscriber index, opens the local
 * database, builds the object graph with the app's one Configuration, runs the jobs on its
 * background executor and holds the flavour checks of this build.
 */
public class BaseLorleTecApp extends Application {

    /**
     * Set in onCreate, so it is null before the Application has been created.
     */
    private static BaseLorleTecApp instance;
    /** The default bus is installed once per process, however often the app is created in it. */
    private static boolean busInstalled;

    /**
     * A single thread: jobs run one at a time in the order they were submitted, and a slow job
     * delays every job queued after it.
     */
    private final ExecutorService jobExecutor = Executors.newSingleThreadExecutor();
    private AppComponent component;

    public static BaseLorleTecApp get() {
        return instance;
    }

    public static boolean isLsFlavor() {
        return BuildConfig.LS_FLAVOR;
    }

    public static boolean usesFixedProject() {
        return BuildConfig.FIXED_PROJECT;
    }

    public static boolean isFavoritesFlavor() {
        return BuildConfig.FAVORITES_FLAVOR;
    }

    public static boolean isSecondaryFavoritesFlavor() {
        return BuildConfig.SECONDARY_FAVORITES_FLAVOR;
    }

    public static boolean isAdminApp() {
        return BuildConfig.ADMIN_APP;
    }

    public static boolean isUploadRetryEnabled() {
        return BuildConfig.UPLOAD_RETRY_ENABLED;
    }

    public static boolean isGlobalSettingsDisabled() {
        return BuildConfig.GLOBAL_SETTINGS_DISABLED;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // installDefaultEventBus throws when a default bus already exists. The flag lets onCreate
        // run again in the same process, as under Robolectric, without failing.
        synchronized (BaseLorleTecApp.class) {
            if (!busInstalled) {
                EventBus.builder().addIndex(new LsEventBusIndex()).installDefaultEventBus();
                busInstalled = true;
            }
        }
        // Must come before the component is built, because Configuration reads the local database.
        FlowManager.init(this, new AppDatabase());
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Builds the singleton Configuration now, not on first use.
        component.configuration();
    }

    public static boolean hasPersonalTrainers() {
        return BuildConfig.PERSONAL_TRAINERS;
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * Runs the job on the background executor.
     */
    public Future<?> addJob(LSJob<?> job) {
        // An exception thrown by the job is kept in the returned Future and shows up only when
        // get() is called.
        return jobExecutor.submit(job);
    }

    /**
     * Injects the target through the component's inject method for its class.
     */
    public void inject(Object target) {
        for (Method method : AppComponent.class.getMethods()) {
            // Exact class match; a null target throws NullPointerException here.
            if (method.getName().equals("inject") && method.getParameterTypes()[0] == target.getClass()) {
                try {
                    method.invoke(component, target);
                    return;
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // An exception thrown by the inject method itself arrives wrapped in
                    // InvocationTargetException.
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No inject method for " + target.getClass());
    }
}
