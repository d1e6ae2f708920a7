// Stand-in for DBFlow (not served here): a query on one table, run through its adapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * A query on the table of a model class, with the conditions of where; its values are bound as
 * parameters. Results are made by the table adapter's loaders.
 */
public class From<T> {

    private final String columns;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.clause();

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    /** Adds conditions, all of which a row must meet. */
    public From<T> where(OperatorGroup... operators) {
        for (OperatorGroup operator : operators) {
            conditions.and(operator);
        }
        return this;
    }

    public String getQuery() {
        String where = conditions.getQuery();
        return "SELECT " + columns + " FROM " + FlowManager.getModelAdapter(table).getTableName()
                + (where.isEmpty() ? "" : " WHERE " + where);
    }

    /** Whether the query finds anything: a row, or for a count a count above 0. */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = wrapper.rawQuery(getQuery(), conditions.getArgs())) {
            return cursor.moveToFirst() && (!columns.startsWith("COUNT") || cursor.getLong(0) > 0);
        }
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        // This runs on the database's own thread here, while DBFlow runs the query on the calling
        // thread.
        return adapter.getDatabaseDefinition().execute(
                wrapper -> adapter.getListModelLoader().load(wrapper, getQuery(), conditions.getArgs()));
    }

    /** The first row found, or null. */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        return adapter.getDatabaseDefinition().execute(
                wrapper -> adapter.getSingleModelLoader().loadSingle(wrapper, getQuery() + " LIMIT 1", conditions.getArgs()));
    }
}
