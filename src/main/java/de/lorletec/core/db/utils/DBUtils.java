package de.lorletec.core.db.utils;

import java.util.ArrayList;

/**
 * Conversions of values stored as text.
 */
public final class DBUtils {

    /**
     * Holds only static helpers, so it has no instances.
     */
    private DBUtils() {
    }

    /** The comma-separated items of the text, trimmed; null for null or empty text. */
    public static ArrayList<String> toStringList(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        // For example, " a, b ,," gives ["a","b"]: split drops trailing empty items. An inner
        // empty item, as in "a,,b", is kept as "".
        for (String item : text.split(",")) {
            list.add(item.trim());
        }
        return list;
    }
}
