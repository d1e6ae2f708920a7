/*
 * Gathers six profile result events into fields written on the main thread: create and delete of
 * profile activities, profile fetch, post report, settings update and post hide. The class extends
 * nothing, so its handlers run only once an instance is registered with an EventBus. Every later
 * event of a type overwrites the earlier one.
 */
package de.lorletec.ui.profile;

import de.lorletec.core.jobs.activity.event.OnHidePostEvent;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base profile activity new: keeps the events it receives for its views.
 */
public class BaseProfileActivityNew {

    OnCreateProfileActivityEvent createProfileActivityEvent;
    OnDeleteProfileActivityEvent deleteProfileActivityEvent;
    OnGetProfileEvent getProfileEvent;
    OnReportPostEvent reportPostEvent;
    OnUpdateProfileSettingsEvent updateProfileSettingsEvent;
    OnHidePostEvent hidePostEvent;

    /**
     * Sticky, so on registration EventBus at once delivers the last OnCreateProfileActivityEvent
     * posted with postSticky, if there is one. The other five handlers only see events posted
     * after registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateProfileActivityEvent(OnCreateProfileActivityEvent event) {
        createProfileActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileActivityEvent(OnDeleteProfileActivityEvent event) {
        deleteProfileActivityEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(OnGetProfileEvent event) {
        getProfileEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        reportPostEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(OnUpdateProfileSettingsEvent event) {
        updateProfileSettingsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidePostEvent(OnHidePostEvent event) {
        hidePostEvent = event;
    }
}
