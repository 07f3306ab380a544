package app.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON key of a model field, e.g. {@code @JsonField("user_id")}. A Gson built with
 * {@link JsonFieldNaming} reads and writes the field under this key.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonField {
    String value();

    /** Other keys accepted when reading; Gson's naming strategy can only use value. */
    String[] alternate() default {};
}
