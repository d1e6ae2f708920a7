package de.lorletec.ui.profile.edit.influencerEvents;

import de.lorletec.core.jobs.profile.event.ProfileEventsEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Influencer events fragment: keeps the events it receives for its views.
 */
public class InfluencerEventsFragment extends BaseBusFragment {

    ProfileEventsEvent profileEventsEvent;

    /**
     * Delivered on the main thread; only the most recent event is kept, replacing any earlier one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEventsEvent(ProfileEventsEvent event) {
        profileEventsEvent = event;
    }
}
