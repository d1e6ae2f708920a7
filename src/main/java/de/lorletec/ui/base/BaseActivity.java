/*
 * Base activity that registers with the default EventBus in onStart and unregisters in onStop, so
 * subclasses receive events only while started. Events posted while stopped are missed unless a
 * handler is sticky. Each handler here stores the latest event of its type in a protected field
 * that subclasses can read. Subclasses' own @Subscribe methods are covered by the same
 * registration.
 */
package de.lorletec.ui.base;

import android.app.Activity;

import de.lorletec.api.beacons.WorkoutBeaconPopup;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.device.event.OnDeviceLogoutEvent;
import de.lorletec.core.jobs.event.PasswordChangedOnServerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: on the bus while started, and keeps the events every screen handles.
 */
public class BaseActivity extends Activity {

    protected OnDeviceLogoutEvent deviceLogoutEvent;
    protected PasswordChangedOnServerEvent passwordChangedOnServerEvent;
    protected PingedConversationJob.PingedConversationEvent conversationInvitation;
    protected WorkoutBeaconPopup workoutBeaconPopup;

    @Override
    protected void onStart() {
        super.onStart();
        // Registering after super.onStart and unregistering before super.onStop keeps delivery
        // inside the started state. The pairing also avoids a second register, which EventBus
        // rejects with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceLogoutEvent(OnDeviceLogoutEvent event) {
        deviceLogoutEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordChangedOnServerEvent(PasswordChangedOnServerEvent event) {
        passwordChangedOnServerEvent = event;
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
