package de.lorletec.ui.gyms.tabs;

import de.lorletec.core.jobs.poi.GetPoiPhotosAndTagsJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gym member photos tab fragment: keeps the events it receives for its views.
 */
public class GymMemberPhotosTabFragment extends BaseBusFragment {

    GetPoiPhotosAndTagsJob.PoiPhotosAndTagsEvent poiPhotosAndTagsEvent;

    /**
     * Runs on the main thread; only the newest photos-and-tags event is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoiPhotosAndTagsEvent(GetPoiPhotosAndTagsJob.PoiPhotosAndTagsEvent event) {
        poiPhotosAndTagsEvent = event;
    }
}
