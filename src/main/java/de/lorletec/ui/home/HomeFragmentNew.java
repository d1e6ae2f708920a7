/*
 * Gathers the home screen's latest bus results: favorite category, profile workout, reminders,
 * routine profiles, photo challenge and Wod, shop products, and livestreams. Seven handlers each
 * store their event in a matching field on the main thread, so only the newest event of each type
 * is kept.
 */
package de.lorletec.ui.home;

import de.lorletec.core.jobs.GetShopProductsJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.jobs.profile.GetProfileWorkoutJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.RemindersJob;
import de.lorletec.ui.base.BaseBusFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home fragment new: keeps the events it receives for its views.
 */
public class HomeFragmentNew extends BaseBusFragment {

    FavoriteCategoryJob.FavoriteCategoryEvent favoriteCategoryEvent;
    GetProfileWorkoutJob.GetProfileWorkoutEvent getProfileWorkoutEvent;
    RemindersJob.GetRemindersJobEvent getRemindersJobEvent;
    /**
     * Holds the routine profiles event, which onGetRoutinesEvent sets.
     */
    GetRoutineProfilesJob.GetRoutineProfilesJobEvent getRoutinesEvent;
    GetPhotoChallengeAndWodJob.GetPhotoChallengeAndWodEvent getPhotoChallengeAndWodEvent;
    GetShopProductsJob.GetShopProductsJobEvent shopProductsEvent;
    /**
     * OnGetLivestreamsEvent is also handled by other screens in this document; each registered
     * subscriber receives every post, so this field may hold a livestreams result requested
     * elsewhere.
     */
    GetLivestreamsJob.OnGetLivestreamsEvent getLivestreamsEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteCategoryEvent(FavoriteCategoryJob.FavoriteCategoryEvent event) {
        favoriteCategoryEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileWorkoutEvent(GetProfileWorkoutJob.GetProfileWorkoutEvent event) {
        getProfileWorkoutEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRemindersJobEvent(RemindersJob.GetRemindersJobEvent event) {
        // Takes RemindersJob's get-reminders event; a newer one replaces it.
        getRemindersJobEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutinesEvent(GetRoutineProfilesJob.GetRoutineProfilesJobEvent event) {
        getRoutinesEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotoChallengeAndWodEvent(GetPhotoChallengeAndWodJob.GetPhotoChallengeAndWodEvent event) {
        getPhotoChallengeAndWodEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopProductsEvent(GetShopProductsJob.GetShopProductsJobEvent event) {
        // Overwrites any earlier shop products event; the field is null until one arrives.
        shopProductsEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.OnGetLivestreamsEvent event) {
        getLivestreamsEvent = event;
    }
}
