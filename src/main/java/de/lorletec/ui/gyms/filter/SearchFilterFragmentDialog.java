/*
 * Registers itself with the default EventBus in onStart and unregisters in onStop, so it stores
 * the newest point-of-interest category event only while the dialog is started.
 */
package de.lorletec.ui.gyms.filter;

import android.app.DialogFragment;

import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search filter fragment dialog: keeps the events it receives for its views.
 */
public class SearchFilterFragmentDialog extends DialogFragment {

    OnGetPoiCategoryEvent getCategoryListEvent;

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows super.onStart(); events posted before this call, or after onStop,
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering comes before super.onStop(), so no handler runs once the dialog has begun
        // stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCategoryListEvent(OnGetPoiCategoryEvent event) {
        getCategoryListEvent = event;
    }
}
