package de.lorletec.ui.profile.edit.training;

import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Training info before after fragment: keeps the events it receives for its views.
 */
public class TrainingInfoBeforeAfterFragment extends BaseBusFragment {

    BodyMeasurementsEvent bodyMeasurementsEvent;

    /**
     * Main-thread handler; the field holds just the last body measurements event, never a history
     * of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(BodyMeasurementsEvent event) {
        bodyMeasurementsEvent = event;
    }
}
