package de.lorletec.common.project;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a settings field that is loaded from the server and taken over from a sub-project's
 * settings; the value names the field in a select list (the field's name when empty).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Load {
    /**
     * Empty means getFieldsSelect uses the field's own name.
     */
    String value() default "";
}
