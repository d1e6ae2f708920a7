// Stand-in for DBFlow (not served here): the base of the app's database models.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * A model stored in its table through the table's adapter.
 */
public class BaseModel {

    /**
     * Writes of this model that run on the database's thread, after the work queued before them.
     */
    public AsyncModel async() {
        return new AsyncModel(this);
    }

    /** Asynchronous writes of one model. */
    public static class AsyncModel {

        private final Object model;
        private final ModelAdapter<Object> adapter;

        @SuppressWarnings("unchecked")
        AsyncModel(Object model) {
            this.model = model;
            this.adapter = (ModelAdapter<Object>) FlowManager.getModelAdapter(model.getClass());
        }

        public void insert() {
            adapter.getDatabaseDefinition().executeAsync(() -> adapter.insert(model));
        }

        public void update() {
            adapter.getDatabaseDefinition().executeAsync(() -> adapter.update(model));
        }

        public void save() {
            adapter.getDatabaseDefinition().executeAsync(() -> adapter.save(model));
        }

        public void delete() {
            adapter.getDatabaseDefinition().executeAsync(() -> adapter.delete(model));
        }
    }
}
