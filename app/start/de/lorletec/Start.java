package de.lorletec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lorletec.ui.MainActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubbackend.StubBackend;

/**
 * Starts the stub backend on the port BuildConfig names, then the app under Robolectric, its host
 * here: the Application and the launcher activity are created from the manifest, and what the
 * launcher screen shows is printed.
 */
public class Start {

    /**
     * Starts the stub backend first, so it is already listening when the app makes its first calls
     * to BuildConfig.BASE_URL.
     */
    public static void main(String[] args) throws IOException {
        StubBackend backend = StubBackend.start(StubBackend.DEFAULT_PORT);
        System.out.println("Stub backend at " + backend.url());
        // JUnitCore runs Launch under Robolectric's runner, which builds the Application from the
        // manifest. Failures are collected in the Result, not thrown.
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        backend.stop();
        // The exit code is 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() {
            // setup() takes the activity through create, start and resume, so its views exist
            // before they are printed.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("Bus: " + EventBus.getDefault());
            System.out.println("Screen: " + activity.getTitle());
            print(activity.findViewById(android.R.id.content));
        }

        /**
         * Walks the view tree depth first and prints only TextView text, including subclasses such
         * as buttons. Other leaf views print nothing.
         */
        private static void print(View view) {
            if (view instanceof TextView) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
