/*
 * Checks the categories table and the category jobs against the stub backend. The first test
 * writes Categories rows through DBFlow's model adapter, re-initializes FlowManager and reads them
 * back through DB. The poi test then runs GetPoiCategoryListJob three times. The first run fills
 * the database, the second posts the stored list within the refresh interval, and the third posts
 * stored then synced rows once the CATEGORIES_POI preference is removed. The last test covers
 * poi-specific menus, CategoryService lookups, and the list and company jobs.
 */
package de.lorletec.core.jobs.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import de.lorletec.BackendTest;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.db.AppDatabase;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.jobs.category.event.OnGetPoiCategoryEvent;
import de.lorletec.core.model.Category;
import de.lorletec.core.store.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubbackend.StubBackend.Reply;

public class CategoryJobsTest extends BackendTest {

    private static Categories category(String id, String title, CategoryType type) {
        Categories c = new Categories();
        c.id = id;
        c.title = title;
        c.type = type;
        return c;
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(BaseEventIdJobEvent<?> event) {
        List<String> titles = new ArrayList<>();
        for (Categories c : (List<Categories>) event.result) {
            titles.add(c.title + "/" + c.order);
        }
        return titles;
    }

    @Test
    public void categoriesTableWritesRowsThatLoadBackThroughDb() {
        ModelAdapter<Categories> adapter = FlowManager.getModelAdapter(Categories.class);
        Categories pilates = category("cat::7", "Pilates", CategoryType.poi);
        pilates.order = 3;
        pilates.isFavorite = true;
        adapter.insert(pilates);
        // save inserts the new menu row and reports true.
        assertTrue(adapter.save(category("cat::8", "Soup", CategoryType.menu)));
        pilates.title = "Mat pilates";
        assertTrue(adapter.update(pilates));
        // exists runs inside the database definition's execute, which passes in the wrapper w.
        assertTrue(adapter.getDatabaseDefinition().execute(w -> adapter.exists(pilates, w)));

        // a new start: new adapters with empty caches read the rows
        FlowManager.init(app, new AppDatabase());
        List<Categories> stored = DB.getPoiCategories();
        // Only the poi row comes back; the Soup row is of menu type.
        assertEquals(1, stored.size());
        Categories read = stored.get(0);
        assertNotSame(pilates, read);
        assertEquals("Mat pilates", read.title);
        assertEquals(CategoryType.poi, read.type);
        assertEquals(3, read.order);
        // is_child keeps its default of false.
        assertTrue(read.isFavorite && !read.is_child);

        ModelAdapter<Categories> restarted = FlowManager.getModelAdapter(Categories.class);
        assertTrue(restarted.delete(read));
        // After the delete, the row no longer exists for the restarted adapter.
        assertFalse(restarted.getDatabaseDefinition().execute(w -> restarted.exists(read, w)));
        assertTrue(DB.getPoiCategories().isEmpty());
    }

    @Test
    public void poiCategoriesFillTheDbThenPostTheCacheAndSync() throws Exception {
        BaseEventIdJobEvent<?> first = runOne(new GetPoiCategoryListJob("poi"));
        assertTrue(first instanceof OnGetPoiCategoryEvent);
        // The stub backend's seeded poi categories arrive sorted by order.
        assertEquals(List.of("Yoga/1", "Spinning/2", "Sauna/3"), titles(first));
        assertEquals(3, DB.getPoiCategories().size());
        // within the refresh interval only the stored list is posted
        assertEquals(List.of("Yoga/1", "Spinning/2", "Sauna/3"), titles(runOne(new GetPoiCategoryListJob("poi"))));

        // These edits go straight to the backend store: cat::1 is renamed, cat::2 moves to order 5
        // and cat::3 is removed.
        backend.store.find("categories", "cat::1").addProperty("title", "Hot yoga");
        backend.store.find("categories", "cat::2").addProperty("order_number", 5);
        backend.store.remove("categories", "cat::3");
        // cat::4 is copied from cat::2, so it also has order 5, and takes the title Boxing.
        JsonObject boxing = backend.store.find("categories", "cat::2").deepCopy();
        boxing.addProperty("_id", "cat::4");
        boxing.addProperty("title", "Boxing");
        backend.store.insert("categories", boxing);
        // Removing this preference key makes the next run sync again instead of only posting the
        // stored list.
        new Prefs(app).remove("CATEGORIES_POI");
        List<BaseEventIdJobEvent<?>> events = run(new GetPoiCategoryListJob("poi"));
        assertEquals(2, events.size());
        // The first event holds the three rows still stored; the second holds the synced list,
        // where Boxing follows Spinning at the same order 5.
        assertEquals(3, ((List<?>) events.get(0).result).size());
        assertEquals(List.of("Hot yoga/1", "Spinning/5", "Boxing/5"), titles(events.get(1)));

        FlowManager.init(app, new AppDatabase());
        List<String> stored = new ArrayList<>();
        for (Categories c : DB.getPoiCategories()) {
            stored.add(c.id + "/" + c.title + "/" + c.order);
        }
        // The database now matches the synced list, and the removed cat::3 is gone.
        assertEquals(List.of("cat::1/Hot yoga/1", "cat::2/Spinning/5", "cat::4/Boxing/5"), stored);
    }

    @Test
    public void categoriesOfAPoiAndTheCategoryCalls() throws Exception {
        BaseEventIdJobEvent<List<Categories>> menus = runOne(new GetPoiCategoryListJob("poi::1", "menus"));
        assertEquals(List.of("Breakfast/0", "Drinks/0"), titles(menus));
        // Menus of a single poi are posted without being written to the poi categories table.
        assertTrue(DB.getPoiCategories().isEmpty());

        CategoryService service = app.getComponent().categoryService();
        assertEquals("Yoga", service.get("cat::1", "DE", null).title);
        // get also accepts yoga in place of the id, and gives null for a key that matches nothing.
        assertEquals("cat::1", service.get("yoga", "DE", null).id);
        assertNull(service.get("pilates", "DE", null));

        GetCategoryListJob.GetCategoryListJobParams list = new GetCategoryListJob.GetCategoryListJobParams("list", CategoryType.menu);
        // skip 2 with limit 2 returns the second page, which starts at Bar food.
        list.skip = 2;
        list.limit = 2;
        List<Category> page2 = runOne(list.createJob()).result;
        assertEquals("Bar food", page2.get(0).title);
        GetCompanyFitnessCategoriesJob.GetCompanyFitnessCategoriesJobParams company =
                new GetCompanyFitnessCategoriesJob.GetCompanyFitnessCategoriesJobParams("company");
        company.company = "cmp::1";
        assertEquals("Back school", runOne(company.createJob()).result.get(0).title);
        company.company = null;
        // Without a company, the search matches regardless of case and leaves one result.
        company.search = "SCHOOL";
        assertEquals(1, runOne(company.createJob()).result.size());
        // no categories at all: nothing is stored or posted
        backend.on("GET", "categories", r -> Reply.envelope(null));
        assertTrue(run(new GetPoiCategoryListJob("poi")).isEmpty());
    }
}
