package de.lorletec.core.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import de.lorletec.core.db.model.Categories_Table;
import de.lorletec.core.db.model.Country_Table;
import de.lorletec.core.db.model.CustomApps_Table;

/**
 * The app's local database: one adapter for each of its tables.
 */
public class AppDatabase extends DatabaseDefinition {

    public AppDatabase() {
        // File name and schema version 1; a table change on installed apps needs this version
        // raised.
        super("lorletec.db", 1);
        addModelAdapter(new Categories_Table(this));
        addModelAdapter(new Country_Table(this));
        addModelAdapter(new CustomApps_Table(this));
    }
}
