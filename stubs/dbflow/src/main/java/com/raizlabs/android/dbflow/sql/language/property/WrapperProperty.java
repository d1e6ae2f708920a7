// Stand-in for DBFlow (not served here): a column stored in another type than the model's.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column whose model values of type V are stored as T (an enum as its name).
 */
public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
