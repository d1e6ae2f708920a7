// Stand-in for DBFlow (not served here): writes lists of models.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;

/**
 * Inserts, updates or deletes each model of a list with the model saver.
 */
public class ListModelSaver<T> {

    private final ModelSaver<T> modelSaver;

    public ListModelSaver(ModelSaver<T> modelSaver) {
        this.modelSaver = modelSaver;
    }

    public ModelSaver<T> getModelSaver() {
        return modelSaver;
    }

    public void insertAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            if (modelSaver.insert(model, wrapper) > -1) {
                onStored(model);
            }
        }
    }

    public void updateAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            if (modelSaver.update(model, wrapper)) {
                onStored(model);
            }
        }
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            if (modelSaver.delete(model, wrapper)) {
                onDeleted(model);
            }
        }
    }

    /** Called for each model written. */
    protected void onStored(T model) {
    }

    /** Called for each model whose row was deleted. */
    protected void onDeleted(T model) {
    }
}
