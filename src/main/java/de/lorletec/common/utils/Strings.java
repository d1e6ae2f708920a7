package de.lorletec.common.utils;

import java.util.Collection;
import java.util.Locale;

/**
 * Text helpers for queries.
 */
public final class Strings {

    private Strings() {
    }

    /** Search text as the backend compares it: trimmed and lower case; null stays null. */
    public static String normalizeSearch(String query) {
        // Locale.ROOT keeps the result the same whatever the device language, for example for the
        // Turkish dotted and dotless i.
        return query == null ? null : query.trim().toLowerCase(Locale.ROOT);
    }

    /** The values joined by the separator, e.g. (',', 52.5, 13.4) gives "52.5,13.4". */
    public static String joinValues(char separator, Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            // A null value is written as "null".
            sb.append(v);
        }
        return sb.toString();
    }

    public static String join(char separator, Collection<?> values) {
        // A null collection throws NullPointerException. An empty one gives "".
        return joinValues(separator, values.toArray());
    }

    /**
     * Same as the char form, but the separator may be longer than one character.
     */
    public static String join(String separator, Collection<?> values) {
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(v);
        }
        return sb.toString();
    }
}
