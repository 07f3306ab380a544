package app.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Names a field by its {@link JsonField} key; fields without one keep their Java name.
 */
public class JsonFieldNaming implements FieldNamingStrategy {
    @Override
    public String translateName(Field field) {
        JsonField jsonField = field.getAnnotation(JsonField.class);
        if (jsonField != null) {
            return jsonField.value();
        }
        return FieldNamingPolicy.IDENTITY.translateName(field);
    }
}
