/*
 * Records the latest body measurements, export request, user update and access id events, one
 * field per type. Each is written on the main thread and overwritten by the next event of that
 * type.
 */
package de.lorletec.ui.profile.edit;

import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.core.jobs.profile.event.OnAccessIdEvent;
import de.lorletec.core.jobs.profile.event.OnRequestExportUserDataEvent;
import de.lorletec.core.jobs.user.event.OnUpdateUserEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Training info fragment: keeps the events it receives for its views.
 */
public class TrainingInfoFragment extends BaseBusFragment {

    BodyMeasurementsEvent bodyMeasurementsEvent;
    OnRequestExportUserDataEvent requestExportUserDataEvent;
    OnUpdateUserEvent updateUserEvent;
    /**
     * Set by onUpdateAccessIdEvent; EventBus routes by the OnAccessIdEvent parameter type, not by
     * the method name.
     */
    OnAccessIdEvent updateAccessIdEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(BodyMeasurementsEvent event) {
        bodyMeasurementsEvent = event;
    }

    /**
     * ExportPersonalDataActivity also subscribes to OnRequestExportUserDataEvent, so one posted
     * result reaches both when both are registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestExportUserDataEvent(OnRequestExportUserDataEvent event) {
        requestExportUserDataEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(OnUpdateUserEvent event) {
        updateUserEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccessIdEvent(OnAccessIdEvent event) {
        updateAccessIdEvent = event;
    }
}
