package de.lorletec.ui.auth.fragment;

import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base login fragment: keeps the events it receives for its views.
 */
public class BaseLoginFragment extends BaseBusFragment {

    OnAuthenticationEvent authenticationEvent;

    /**
     * Delivered on the main thread while the fragment is started; keeps only the latest event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(OnAuthenticationEvent event) {
        authenticationEvent = event;
    }
}
