package de.lorletec.core.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.lorletec.api.enums.CategoryType;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.Categories_Table;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.Country_Table;
import de.lorletec.core.db.model.CustomApps;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes of the app's local database. Each runs after the asynchronous writes queued
 * before it.
 */
public final class DB {

    private DB() {
    }

    /** The stored app customisation, or null before it was first stored. */
    public static CustomApps getCustomApps() {
        // With several rows stored, only the first one returned is taken.
        return SQLite.select().from(CustomApps.class).querySingle();
    }

    /** The project of the country's users, or null for a country not stored. */
    public static String getCountryProject(String countryCode) {
        Country country = SQLite.select().from(Country.class).where(Country_Table.code.eq(countryCode)).querySingle();
        return country != null ? country.country_project : null;
    }

    /**
     * POI categories only, copied into a new list the caller may change.
     */
    public static ArrayList<Categories> getPoiCategories() {
        return new ArrayList<>(SQLite.select().from(Categories.class)
                .where(Categories_Table.type.eq(CategoryType.poi)).queryList());
    }

    public static void insertCategories(List<Categories> categories) {
        FlowManager.getModelAdapter(Categories.class).insertAll(categories);
    }

    public static void deleteCategories(List<Categories> categories) {
        FlowManager.getModelAdapter(Categories.class).deleteAll(categories);
    }

    /** Inserts, deletes and updates the given categories. */
    public static void syncCategories(List<Categories> toAdd, List<Categories> toDelete, List<Categories> toUpdate) {
        // Inserts run before deletes, so a category in both toAdd and toDelete ends up deleted;
        // updates run last.
        insertCategories(toAdd);
        deleteCategories(toDelete);
        FlowManager.getModelAdapter(Categories.class).updateAll(toUpdate);
    }
}
