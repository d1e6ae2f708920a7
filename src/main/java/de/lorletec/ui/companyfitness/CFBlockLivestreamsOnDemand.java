package de.lorletec.ui.companyfitness;

import de.lorletec.core.jobs.livestreams.LivestreamWatchedJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CF block livestreams on demand: keeps the events it receives for its views.
 */
public class CFBlockLivestreamsOnDemand extends BaseBusFragment {

    /**
     * Holds only the most recent watched event and stays null until one is delivered.
     */
    LivestreamWatchedJob.LivestreamWatchedEvent livestreamWatchedEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(LivestreamWatchedJob.LivestreamWatchedEvent event) {
        livestreamWatchedEvent = event;
    }
}
