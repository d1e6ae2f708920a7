package de.lorletec.ui.dialog;

import de.lorletec.core.jobs.profile.SportrickJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sportrick settings fragment: keeps the events it receives for its views.
 */
public class SportrickSettingsFragment extends BaseBusFragment {

    SportrickJob.SportrickJobEvent sportrickJobEvent;

    /**
     * Matched by annotation and parameter type only, so sharing the field's name is legal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sportrickJobEvent(SportrickJob.SportrickJobEvent event) {
        sportrickJobEvent = event;
    }
}
