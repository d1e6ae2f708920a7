// Stand-in for DBFlow (not served here): a list saver that keeps the model cache up to date.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Writes lists of models and puts each written model in the adapter's cache, or takes a deleted
 * one out.
 */
public class CacheableListModelSaver<T> extends ListModelSaver<T> {

    public CacheableListModelSaver(ModelSaver<T> modelSaver) {
        super(modelSaver);
    }

    @Override
    protected void onStored(T model) {
        ModelAdapter<T> adapter = getModelSaver().getModelAdapter();
        adapter.getModelCache().addModel(adapter.getCachingId(model), model);
    }

    @Override
    protected void onDeleted(T model) {
        ModelAdapter<T> adapter = getModelSaver().getModelAdapter();
        adapter.getModelCache().removeModel(adapter.getCachingId(model));
    }
}
