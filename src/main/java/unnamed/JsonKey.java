/*
 * Runtime field annotation giving a response field's JSON key. NAMING uses the annotated key, or
 * the field name when there is none, when Gson maps fields.
 */
package unnamed;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JSON key of a response field; read by {@link #NAMING}, the field naming strategy of ApiClient.gson.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    /**
     * Exact JSON key; the field name is then ignored.
     */
    String value();

    /** Uses the annotated key, or the field name where there is none. */
    FieldNamingStrategy NAMING = field -> {
        // Reflection reads the annotation at runtime, which the RUNTIME retention allows.
        JsonKey key = field.getAnnotation(JsonKey.class);
        return key != null ? key.value() : field.getName();
    };
}
