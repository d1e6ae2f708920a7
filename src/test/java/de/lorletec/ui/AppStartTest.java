/*
 * Starts the app under Robolectric and checks that the application object is a BaseLorleTecApp. It
 * then drives MainActivity through setup and teardown with an ActivityController, asserting that
 * the title and the first content view both show "FitPlus".
 */
package de.lorletec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;



import de.lorletec.BaseLorleTecApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromManifestAndLauncherShowsName() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseLorleTecApp);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("FitPlus", activity.getTitle().toString());
        // Casting fails unless the activity's first content child is a TextView.
        TextView content = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("FitPlus", content.getText().toString());
        // The teardown walks pause, stop and destroy in order, so those lifecycle callbacks also
        // run in the test.
        controller.pause().stop().destroy();
    }
}
