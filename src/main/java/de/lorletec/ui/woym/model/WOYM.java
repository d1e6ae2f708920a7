/*
 * A plain object, not a screen, that takes the last status, activity and profile-activity creation
 * results from the event bus. Each handler is sticky, so registering gets the most recent event of
 * that type even if it was posted before registration. The test shows this by registering and then
 * unregistering at once.
 */
package de.lorletec.ui.woym.model;

import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.profile.event.OnCreateProfileActivityEvent;
import de.lorletec.core.jobs.profile.stream.OnCreateStatusEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WOYM: keeps the events it receives for its views.
 */
public class WOYM {

    OnCreateStatusEvent createGlobalTimelineEvent;
    OnCreateActivityEvent createGymTimelineEvent;
    OnCreateProfileActivityEvent createProfileTimelineEvent;

    /**
     * With sticky = true, register() delivers the last sticky OnCreateStatusEvent right away; on
     * the main thread that delivery happens inside the register call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateGlobalTimelineEvent(OnCreateStatusEvent event) {
        createGlobalTimelineEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateGymTimelineEvent(OnCreateActivityEvent event) {
        createGymTimelineEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateProfileTimelineEvent(OnCreateProfileActivityEvent event) {
        createProfileTimelineEvent = event;
    }
}
