// Stand-in for DBFlow (not served here): a single-row loader that goes through the model cache.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Gives the cached model of the row's key when there is one; otherwise makes the model and caches
 * it.
 */
public class SingleKeyCacheableModelLoader<T> extends SingleModelLoader<T> {

    public SingleKeyCacheableModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T convertToData(FlowCursor cursor) {
        return SingleKeyCacheableListModelLoader.fromCache(getModelAdapter(), cursor);
    }
}
