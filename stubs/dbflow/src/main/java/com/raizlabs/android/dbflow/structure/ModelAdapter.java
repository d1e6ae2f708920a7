// Stand-in for DBFlow (not served here): the adapter between a model class and its table.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

/**
 * Binds a model class to its table: the table's SQL, how a model's values are bound and read, and
 * its writes. The writes without a DatabaseWrapper run on the database's thread; those with one
 * run on the wrapper given. The caching members are used by adapters whose loaders and list saver
 * go through the model cache.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;
    private ListModelSaver<T> listModelSaver;
    private ListModelLoader<T> listModelLoader;
    private SingleModelLoader<T> singleModelLoader;
    private ModelCache<T> modelCache;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract T newInstance();

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract IProperty[] getAllColumnProperties();

    public abstract Property getProperty(String columnName);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    /** Gives an auto-incrementing model the id of its new row. */
    public void updateAutoIncrement(T model, Number id) {
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public boolean cachingEnabled() {
        return false;
    }

    public int getCacheSize() {
        return 25;
    }

    public Object getCachingColumnValueFromCursor(FlowCursor cursor) {
        return null;
    }

    public Object getCachingColumnValueFromModel(T model) {
        return null;
    }

    public Object getCachingId(T model) {
        return getCachingColumnValueFromModel(model);
    }

    public String[] createCachingColumns() {
        return new String[0];
    }

    public ModelCache<T> getModelCache() {
        if (modelCache == null) {
            modelCache = new ModelCache<>(getCacheSize());
        }
        return modelCache;
    }

    public ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = new ModelSaver<>(this);
        }
        return modelSaver;
    }

    protected ListModelSaver<T> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    public ListModelSaver<T> getListModelSaver() {
        if (listModelSaver == null) {
            listModelSaver = createListModelSaver();
        }
        return listModelSaver;
    }

    public ListModelLoader<T> createListModelLoader() {
        return new ListModelLoader<>(getModelClass());
    }

    public ListModelLoader<T> getListModelLoader() {
        if (listModelLoader == null) {
            listModelLoader = createListModelLoader();
        }
        return listModelLoader;
    }

    public SingleModelLoader<T> createSingleModelLoader() {
        return new SingleModelLoader<>(getModelClass());
    }

    public SingleModelLoader<T> getSingleModelLoader() {
        if (singleModelLoader == null) {
            singleModelLoader = createSingleModelLoader();
        }
        return singleModelLoader;
    }

    /**
     * In this stub, the write without a wrapper, like update, save and delete without one, is
     * handed to the database's single thread through execute, and the caller blocks until it runs
     * after any work queued before it, including asynchronous writes. DBFlow instead runs these
     * writes on the calling thread against the writable database.
     */
    public long insert(T model) {
        return databaseDefinition.execute(wrapper -> getModelSaver().insert(model, wrapper));
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    public boolean update(T model) {
        return databaseDefinition.execute(wrapper -> getModelSaver().update(model, wrapper));
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    public boolean save(T model) {
        return databaseDefinition.execute(wrapper -> getModelSaver().save(model, wrapper));
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    public boolean delete(T model) {
        return databaseDefinition.execute(wrapper -> getModelSaver().delete(model, wrapper));
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    /** Reads the model's row back into it. */
    public void load(T model, DatabaseWrapper wrapper) {
        OperatorGroup clause = getPrimaryConditionClause(model);
        try (FlowCursor cursor = wrapper.rawQuery("SELECT * FROM " + getTableName() + " WHERE " + clause.getQuery(), clause.getArgs())) {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        }
    }

    /** Inserts the models in one transaction. */
    public void insertAll(Collection<T> models) {
        databaseDefinition.executeTransaction(wrapper -> getListModelSaver().insertAll(models, wrapper));
    }

    public void updateAll(Collection<T> models) {
        databaseDefinition.executeTransaction(wrapper -> getListModelSaver().updateAll(models, wrapper));
    }

    public void deleteAll(Collection<T> models) {
        databaseDefinition.executeTransaction(wrapper -> getListModelSaver().deleteAll(models, wrapper));
    }
}
