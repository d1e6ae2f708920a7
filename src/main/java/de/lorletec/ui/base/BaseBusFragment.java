/*
 * Fragment counterpart of BaseActivity: it registers with the default EventBus in onStart and
 * unregisters in onStop. It stores the latest conversation invitation and workout beacon popup,
 * both delivered on the main thread. Subclasses' @Subscribe methods are covered by the same
 * registration.
 */
package de.lorletec.ui.base;

import android.app.Fragment;

import de.lorletec.api.beacons.WorkoutBeaconPopup;
import de.lorletec.core.jobs.conversation.PingedConversationJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screen parts: on the bus while started, and keeps the events every part
 * handles.
 */
public class BaseBusFragment extends Fragment {

    protected PingedConversationJob.PingedConversationEvent conversationInvitation;
    protected WorkoutBeaconPopup workoutBeaconPopup;

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop ends deliveries before the fragment leaves the started
        // state.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationInvitation(PingedConversationJob.PingedConversationEvent event) {
        conversationInvitation = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutBeaconPopup(WorkoutBeaconPopup event) {
        workoutBeaconPopup = event;
    }
}
