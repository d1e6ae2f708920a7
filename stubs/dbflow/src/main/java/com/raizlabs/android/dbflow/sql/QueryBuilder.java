// Stand-in for DBFlow (not served here): quoting of SQL names.
package com.raizlabs.android.dbflow.sql;

/**
 * Helpers for SQL text.
 */
public class QueryBuilder {

    /**
     * The name in backticks, unless it is quoted already.
     */
    public static String quoteIfNeeded(String name) {
        // A null name throws here, unlike DBFlow, which returns it unchanged.
        if (name.startsWith("`") && name.endsWith("`") && name.length() > 1) {
            return name;
        }
        return "`" + name + "`";
    }
}
