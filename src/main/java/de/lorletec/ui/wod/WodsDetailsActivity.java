package de.lorletec.ui.wod;

import de.lorletec.core.jobs.event.event.OnAddWodPhotoEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wods details activity: keeps the events it receives for its views.
 */
public class WodsDetailsActivity extends BaseActivity {

    OnAddWodPhotoEvent addWodPhotoEvent;

    /**
     * Main-thread handler; the last photo-added event replaces any earlier one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddWodPhotoEvent(OnAddWodPhotoEvent event) {
        addWodPhotoEvent = event;
    }
}
