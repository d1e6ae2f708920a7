package de.lorletec.common.utils;

import java.util.Objects;
import java.util.Set;

/**
 * Null-safe equality checks.
 */
public final class Compare {

    private Compare() {
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return isEqual(a, b);
    }

    /**
     * Equal when both hold the same entries; null counts as empty.
     */
    public static boolean isEqualSet(Set<?> a, Set<?> b) {
        // null and empty are treated alike. Two of them are equal, but one of them is not equal to
        // a filled set.
        if (Empty.isEmpty(a) || Empty.isEmpty(b)) {
            return Empty.isEmpty(a) && Empty.isEmpty(b);
        }
        return a.equals(b);
    }
}
