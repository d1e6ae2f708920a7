// Stand-in for DBFlow (not served here): a column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a table.
 */
public interface IProperty {
}
