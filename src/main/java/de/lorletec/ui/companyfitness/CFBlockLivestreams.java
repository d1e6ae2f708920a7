package de.lorletec.ui.companyfitness;

import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CF block livestreams: keeps the events it receives for its views.
 */
public class CFBlockLivestreams extends BaseBusFragment {

    GetLivestreamsJob.OnGetLivestreamsEvent getLivestreamsEvent;

    /**
     * Runs on the main thread; each delivery overwrites the previous event, so only the latest is
     * kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        getLivestreamsEvent = event;
    }
}
