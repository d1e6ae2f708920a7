// Stand-in for DBFlow (not served here): the SELECT part of a query.
package com.raizlabs.android.dbflow.sql.language;

/**
 * What a query selects; from names the table.
 */
public class Select {

    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(columns, table);
    }
}
