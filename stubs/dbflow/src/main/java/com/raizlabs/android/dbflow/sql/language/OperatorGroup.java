// Stand-in for DBFlow (not served here): conditions of a query.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined by AND, with the values they compare as parameters.
 */
public class OperatorGroup {

    private final StringBuilder query = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    /**
     * The column equals the value; enums compare by name, booleans as 1 or 0, null as IS NULL.
     */
    public static OperatorGroup equal(String column, Object value) {
        OperatorGroup group = new OperatorGroup();
        if (value == null) {
            group.query.append(column).append(" IS NULL");
            return group;
        }
        // The value is bound as a parameter here, while DBFlow writes it into the SQL as an
        // escaped literal.
        group.query.append(column).append("=?");
        if (value instanceof Enum) {
            group.args.add(((Enum<?>) value).name());
        } else if (value instanceof Boolean) {
            group.args.add((Boolean) value ? "1" : "0");
        } else {
            group.args.add(String.valueOf(value));
        }
        return group;
    }

    public OperatorGroup and(OperatorGroup condition) {
        if (condition.query.length() > 0) {
            query.append(query.length() > 0 ? " AND " : "").append(condition.query);
            args.addAll(condition.args);
        }
        return this;
    }

    public String getQuery() {
        return query.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
