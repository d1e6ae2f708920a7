// Stand-in for DBFlow (not served here): holds the app's one database.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Holds the app's database once the app has opened it.
 */
public final class FlowManager {

    private static DatabaseDefinition database;

    private FlowManager() {
    }

    /**
     * Opens the database for the context, closing one opened before.
     */
    public static synchronized void init(Context context, DatabaseDefinition definition) {
        if (database != null) {
            database.close();
        }
        definition.open(context);
        database = definition;
    }

    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        // An unregistered table gives null here, unlike DBFlow, which throws.
        return database.getModelAdapterForTable(table);
    }
}
