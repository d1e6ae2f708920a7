/*
 * Loads the category list for either one POI or the general POI list. With a poiId it returns that
 * POI's menu categories straight from the API. Without one it first posts the categories stored in
 * the local DB. Then, if the refresh interval has passed, it fetches the API list and syncs the DB
 * against it. In that path each result goes out through postEvent, and the job itself returns
 * null.
 */
package de.lorletec.core.jobs.category;

import de.fitplus.R;
import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class GetPoiCategoryListJob extends LSJob<List<Categories>> {

    @Inject
    CategoryService categoryService;


    /**
     * Null with the one-argument constructor; fetchResult treats a null or empty poiId as the
     * general POI list request.
     */
    private String poiId;


    public GetPoiCategoryListJob(String eventId) {
        super(eventId);
    }

    public GetPoiCategoryListJob(String poiId, String eventId) {
        super(eventId);
        this.poiId = poiId;
    }

    @Override
    protected BaseEventIdJobEvent<List<Categories>> createEvent() {
        return new OnGetPoiCategoryEvent(eventId);
    }


    @Override
    protected List<Categories> fetchResult() {
        // Menu categories for a single POI skip the DB and the refresh timer, and are returned as
        // the job result.
        if (!Empty.isEmptyString(poiId)) {
            List<Category> list = categoryService.getPoiCategories(poiId, CategoryType.menu);
            return Categories.fromList(list, null, false);
        }

        // The stored list is posted at once, so listeners see cached data before any network call.
        final ArrayList<Categories> dbCategoryList = DB.getPoiCategories();
        if (!Empty.isEmptyCollection(dbCategoryList)) {
            // The personal trainer entry is added only to the posted copy and is never written to
            // the DB.
            if (BaseLorleTecApp.hasPersonalTrainers()) {
                Categories ptCategory = new Categories();
                ptCategory.id = "PERSONAL_TRAINER";
                ptCategory.title = getContext().getString(R.string.personal_trainers);
                ptCategory.type = CategoryType.poi;
                dbCategoryList.add(ptCategory);
            }
            postEvent(createResultEvent(dbCategoryList));
        }


        // Marking the time before the fetch means a failed fetch still waits for the next
        // interval.
        if (prefs.isLastLoadedTimePassed("CATEGORIES_POI")) {
            prefs.setLastLoadedTime("CATEGORIES_POI");

            // Stays 0 when the DB returned null or an empty list, which selects the insert-only or
            // no-data branches below.
            int dbCategoryCount = 0;
            if (!Empty.isEmptyCollection(dbCategoryList)) {
                dbCategoryCount = dbCategoryList.size();
            }
            List<Category> list = categoryService.getPoiCategoryList("title,order_number", 1, 50);
            if (BaseLorleTecApp.hasPersonalTrainers()) {
                // A null API result becomes an empty list so the trainer entry can still be
                // appended.
                if (list == null) {
                    list = new ArrayList<>();
                }

                Category category = new Category();
                category.setId("PERSONAL_TRAINER");
                category.setTitle(getContext().getString(R.string.personal_trainers));
                list.add(category);
            }

            ArrayList<Categories> apiCategoryList = Categories.fromList(list, CategoryType.poi, false);
            // Includes the trainer entry, so with trainers enabled this is never empty; a null list
            // counts as empty.
            if (apiCategoryList.size() == 0 && dbCategoryCount == 0) {
                publishResult = false;
                return null;
            }
            if (apiCategoryList.size() > 0 && dbCategoryCount == 0) {
                // The trainer entry, appended last, is not stored.
                DB.insertCategories(BaseLorleTecApp.hasPersonalTrainers()
                        ? apiCategoryList.subList(0, apiCategoryList.size() - 1) : apiCategoryList);
                return apiCategoryList;
            }
            if (apiCategoryList.size() == 0 && dbCategoryCount > 0) {
                // The API returned nothing, so every stored category is removed and the empty list
                // is published.
                DB.deleteCategories(dbCategoryList);
                return apiCategoryList;
            }

            // compare the loaded categories with the stored ones
            final List<Categories> toAdd = new ArrayList<>();
            final List<Categories> toUpdate = new ArrayList<>();
            List<Categories> toDelete = new ArrayList<>(dbCategoryList);

            for (Categories category : apiCategoryList) {
                boolean findExisting = false;
                // Each matched stored entry is removed from toDelete, so what remains there are
                // stored categories the API no longer returns.
                for (Iterator<Categories> iterator = toDelete.iterator(); iterator.hasNext(); ) {
                    Categories existing = iterator.next();

                    if(Compare.isEqual(existing.id, category.id)) {

                        // A title or order change copies both and adds the entry once to toUpdate.
                        if (!Compare.isEqual(existing.title, category.title) || existing.order != category.order) {
                            existing.title = category.title;
                            existing.order = category.order;
                            toUpdate.add(existing);
                        }

                        // Removing through the list rather than the iterator is only workable
                        // because the loop breaks right after.
                        toDelete.remove(existing);
                        findExisting = true;
                        break;
                    }
                }

                if (!findExisting) {
                    category.type = CategoryType.poi;
                    toAdd.add(category);
                }
            }

            // When nothing differs, no second event is posted and the cached list posted earlier
            // stands.
            if (!toAdd.isEmpty() || !toDelete.isEmpty() || !toUpdate.isEmpty()) {
                DB.syncCategories(toAdd, toDelete, toUpdate);
                postEvent(createResultEvent(apiCategoryList));
            }
        }
        // The result has already been delivered by postEvent above, if at all, so the return value
        // carries nothing.
        publishResult = false;
        return null;
    }
}
