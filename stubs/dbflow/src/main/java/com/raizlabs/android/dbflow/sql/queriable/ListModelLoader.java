// Stand-in for DBFlow (not served here): makes models of the rows a query finds.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a query and makes a model of each row.
 */
public class ListModelLoader<T> {

    private final Class<T> modelClass;

    public ListModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public List<T> load(DatabaseWrapper wrapper, String query, String[] args) {
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = wrapper.rawQuery(query, args)) {
            while (cursor.moveToNext()) {
                list.add(convertToData(cursor));
            }
        }
        return list;
    }

    protected ModelAdapter<T> getModelAdapter() {
        return FlowManager.getModelAdapter(modelClass);
    }

    /** The model of the cursor's row. */
    protected T convertToData(FlowCursor cursor) {
        T model = getModelAdapter().newInstance();
        getModelAdapter().loadFromCursor(cursor, model);
        return model;
    }
}
