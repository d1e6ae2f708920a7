package de.lorletec.ui.search.pages;

import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search poi fragment: keeps the events it receives for its views.
 */
public class SearchPoiFragment extends BaseBusFragment {

    OnSearchPoiEvent loadDataEvent;

    /**
     * Runs on the main thread; keeps only the most recent POI search event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadData(OnSearchPoiEvent event) {
        loadDataEvent = event;
    }
}
