// Stand-in for DBFlow (not served here): a typed column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

/**
 * A column of the model's table holding values of type T.
 */
public class Property<T> implements IProperty {

    private final String name;

    public Property(Class<?> table, String columnName) {
        // The table argument is ignored here, unlike DBFlow, whose property keeps its table.
        name = QueryBuilder.quoteIfNeeded(columnName);
    }

    /** The condition that this column equals the value. */
    public OperatorGroup eq(T value) {
        return OperatorGroup.equal(name, value);
    }
}
