package de.lorletec;

import android.app.Application;

/**
 * The application: holds the flavour checks of this build.
 */
public class BaseLorleTecApp extends Application {

    private static BaseLorleTecApp instance;

    public static BaseLorleTecApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
