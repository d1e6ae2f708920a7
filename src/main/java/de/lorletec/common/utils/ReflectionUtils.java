package de.lorletec.common.utils;

import de.lorletec.common.project.Load;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Field copies and select lists driven by field annotations.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Copies into target the value of every field of source's class (and its superclasses) that
     * carries the annotation. A null source copies nothing.
     */
    public static void copyAnnotatedFields(Object target, Object source, Class<? extends Annotation> annotation) {
        if (source == null) {
            return;
        }
        // Walks up from the source's runtime class, so fields of its subclasses count too. target
        // must have every one of them, or Field.set throws IllegalArgumentException.
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields are skipped, so class-wide values are never overwritten.
                if (f.isAnnotationPresent(annotation) && !Modifier.isStatic(f.getModifiers())) {
                    try {
                        // Lets private fields be read and written.
                        f.setAccessible(true);
                        f.set(target, f.get(source));
                    } catch (IllegalAccessException e) {
                        // Rethrown unchecked, so callers need not declare it.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * Comma-separated names of the {@link Load} fields of the class, each behind the prefix, e.g.
     * "id,parent".
     */
    public static String getFieldsSelect(Class<?> cls, String prefix) {
        StringBuilder sb = new StringBuilder();
        // A class's own fields come before its superclasses' fields. Within one class the order is
        // that of getDeclaredFields, which Java does not fix.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            // Unlike copyAnnotatedFields, static fields with @Load are listed here too.
            for (Field f : c.getDeclaredFields()) {
                Load load = f.getAnnotation(Load.class);
                if (load != null) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    // For example, prefix "media." with fields id and parent gives
                    // "media.id,media.parent".
                    sb.append(prefix).append(load.value().isEmpty() ? f.getName() : load.value());
                }
            }
        }
        return sb.toString();
    }
}
