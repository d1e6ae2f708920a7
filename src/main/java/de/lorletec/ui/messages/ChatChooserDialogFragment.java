/*
 * Keeps the latest followers-query result, registering with the default EventBus only between
 * onStart and onStop.
 */
package de.lorletec.ui.messages;

import android.app.DialogFragment;

import de.lorletec.core.jobs.profile.event.OnQueryFollowersEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat chooser dialog fragment: keeps the events it receives for its views.
 */
public class ChatChooserDialogFragment extends DialogFragment {

    OnQueryFollowersEvent queryFollowersEvent;

    @Override
    public void onStart() {
        super.onStart();
        // Registering after super.onStart means events arrive only while the dialog is started; a
        // result posted while it is stopped never reaches this handler.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops handler calls once teardown begins.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryFollowersEvent(OnQueryFollowersEvent event) {
        queryFollowersEvent = event;
    }
}
