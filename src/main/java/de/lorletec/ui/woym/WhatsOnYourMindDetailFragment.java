package de.lorletec.ui.woym;

import de.lorletec.core.jobs.profile.QueryAutosuggestJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Whats on your mind detail fragment: keeps the events it receives for its views.
 */
public class WhatsOnYourMindDetailFragment extends BaseBusFragment {

    QueryAutosuggestJob.OnAutosuggestEvent autosuggestEvent;

    /**
     * MAIN_ORDERED: queued on the main thread and never called inline, so autosuggest results
     * arrive in posting order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAutosuggestEvent(QueryAutosuggestJob.OnAutosuggestEvent event) {
        autosuggestEvent = event;
    }
}
