/*
 * Records the latest news list, single news item and exercise result events posted on the
 * EventBus, one field per event type. Each handler runs on the main thread and overwrites its
 * field, so earlier events of a type are lost.
 */
package de.lorletec.ui.magazine;

import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Magazine details activity: keeps the events it receives for its views.
 */
public class MagazineDetailsActivity extends BaseActivity {

    /**
     * Null until the first list event is delivered after registration.
     */
    OnGetNewsListEvent getNewsListEvent;
    OnGetNewsByIdEvent getNewsByIdEvent;
    GetExerciseJob.OnGetExerciseEvent getExerciseEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsListEvent event) {
        getNewsListEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsByIdEvent(OnGetNewsByIdEvent event) {
        getNewsByIdEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetExerciseEvent(GetExerciseJob.OnGetExerciseEvent event) {
        getExerciseEvent = event;
    }
}
