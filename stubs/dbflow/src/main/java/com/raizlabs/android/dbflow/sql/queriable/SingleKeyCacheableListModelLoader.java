// Stand-in for DBFlow (not served here): a list loader that goes through the model cache.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Gives the cached model of a row's key when there is one; otherwise makes the model and caches
 * it.
 */
public class SingleKeyCacheableListModelLoader<T> extends ListModelLoader<T> {

    public SingleKeyCacheableListModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T convertToData(FlowCursor cursor) {
        return fromCache(getModelAdapter(), cursor);
    }

    static <T> T fromCache(ModelAdapter<T> adapter, FlowCursor cursor) {
        Object key = adapter.getCachingColumnValueFromCursor(cursor);
        T model = adapter.getModelCache().get(key);
        // Unlike DBFlow, a cached model's relationships are not reloaded here.
        if (model == null) {
            model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            adapter.getModelCache().addModel(key, model);
        }
        return model;
    }
}
