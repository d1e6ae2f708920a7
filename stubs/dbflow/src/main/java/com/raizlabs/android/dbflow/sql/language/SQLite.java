// Stand-in for DBFlow (not served here): where queries start.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Starts a query: SQLite.select().from(Model.class).where(...).queryList().
 */
public class SQLite {

    /** Selects whole rows. */
    public static Select select() {
        return new Select("*");
    }

    /** Counts the rows. */
    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
