/*
 * Stores the newest company fitness category event and the newest simple news list event it
 * receives over EventBus, one field per event type.
 */
package de.lorletec.ui.companyfitness;

import de.lorletec.core.jobs.category.GetCompanyFitnessCategoriesJob;
import de.lorletec.core.jobs.news.event.OnGetNewsSimpleListEvent;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CF block magazine: keeps the events it receives for its views.
 */
public class CFBlockMagazine extends BaseBusFragment {

    GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent onGetCategoryEvent;
    OnGetNewsSimpleListEvent getNewsListEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCategoryEvent(GetCompanyFitnessCategoriesJob.OnGetCompanyFitnessCategoriesEvent event) {
        onGetCategoryEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsSimpleListEvent event) {
        // Runs on the main thread like the category handler; a later news list event overwrites
        // this one, and the field starts as null.
        getNewsListEvent = event;
    }
}
