/*
 * Holds the newest profiles list and the newest create and delete profile activity results, all
 * written on the main thread.
 */
package de.lorletec.ui.profile;

import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnDeleteProfileActivityEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profiles activity: keeps the events it receives for its views.
 */
public class ProfilesActivity extends BaseActivity {

    OnGetProfilesEvent getProfilesEvent;
    OnCreateProfileActivityEvent createProfileActivityEvent;
    OnDeleteProfileActivityEvent deleteProfileActivityEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(OnGetProfilesEvent event) {
        getProfilesEvent = event;
    }

    /**
     * Unlike the sticky handler in BaseProfileActivityNew, this one is not sticky, so a create
     * result posted before registration does not reach this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateProfileActivityEvent(OnCreateProfileActivityEvent event) {
        createProfileActivityEvent = event;
    }

    /**
     * A delete result does not alter getProfilesEvent; the list stays as last delivered until a
     * new list event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProfileActivityEvent(OnDeleteProfileActivityEvent event) {
        deleteProfileActivityEvent = event;
    }
}
