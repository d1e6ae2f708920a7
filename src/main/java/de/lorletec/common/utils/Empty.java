/*
 * Static null-safe emptiness tests in which null always counts as empty. isNotEmpty,
 * isEmptyString, isEmptyCollection and isEmptyList delegate to the two isEmpty overloads, so
 * changing those changes them too. Maps and arrays have their own separate checks.
 */
package de.lorletec.common.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe emptiness checks.
 */
public final class Empty {

    /**
     * The private constructor keeps this static helper class from being instantiated.
     */
    private Empty() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isEmptyString(String s) {
        return isEmpty(s);
    }

    public static boolean isEmptyCollection(Collection<?> c) {
        return isEmpty(c);
    }

    public static boolean isEmptyList(List<?> l) {
        return isEmpty(l);
    }

    public static boolean isEmptyMap(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static <T> boolean isEmptyArray(T[] a) {
        return a == null || a.length == 0;
    }
}
