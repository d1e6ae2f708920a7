// Stand-in for DBFlow (not served here): makes a model of the first row a query finds.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Runs a query and makes a model of its first row, or gives null when it finds none.
 */
public class SingleModelLoader<T> extends ListModelLoader<T> {

    public SingleModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    public T loadSingle(DatabaseWrapper wrapper, String query, String[] args) {
        try (FlowCursor cursor = wrapper.rawQuery(query, args)) {
            return cursor.moveToFirst() ? convertToData(cursor) : null;
        }
    }
}
