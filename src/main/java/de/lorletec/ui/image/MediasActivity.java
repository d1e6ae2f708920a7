/*
 * Remembers the newest point-of-interest-by-id event and activities list event, each set by its
 * own main-thread handler.
 */
package de.lorletec.ui.image;

import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Medias activity: keeps the events it receives for its views.
 */
public class MediasActivity extends BaseActivity {

    OnGetPoiByIdEvent getPoiByIdEvent;
    OnGetActivitiesEvent getActivitiesEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        getPoiByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        // A later activities event overwrites this field, so only the most recent result is kept;
        // the field is null before the first one.
        getActivitiesEvent = event;
    }
}
