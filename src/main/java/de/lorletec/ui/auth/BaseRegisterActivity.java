/*
 * Adds three authentication-related subscriptions to BaseActivity's. Each handler runs on the main
 * thread and only stores the latest event of its type, and events arrive only while the screen is
 * started.
 */
package de.lorletec.ui.auth;

import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.jobs.auth.event.OnFacebookAuthenticationEvent;
import de.lorletec.core.jobs.recovery.event.RecoveryEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base register activity: keeps the events it receives for its views.
 */
public class BaseRegisterActivity extends BaseActivity {

    /**
     * Each field is null until its first event and then holds only the most recent one; an event
     * that has not been read yet is overwritten by the next.
     */
    OnFacebookAuthenticationEvent facebookAuthenticationEvent;
    OnAuthenticationEvent authenticationEvent;
    RecoveryEvent messageEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFacebookAuthenticationEvent(OnFacebookAuthenticationEvent event) {
        facebookAuthenticationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(OnAuthenticationEvent event) {
        authenticationEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecoveryEvent event) {
        messageEvent = event;
    }
}
