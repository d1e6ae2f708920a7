package de.lorletec.ui.search.pages;

import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search members fragment: keeps the events it receives for its views.
 */
public class SearchMembersFragment extends BaseBusFragment {

    OnGetProfilesEvent loadDataEvent;

    /**
     * Main-thread delivery; the latest profiles event replaces any earlier one in the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadData(OnGetProfilesEvent event) {
        loadDataEvent = event;
    }
}
