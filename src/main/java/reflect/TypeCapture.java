/*
 * Holds a canonicalized java.lang.reflect.Type and its raw class. The type is read either from the
 * generic superclass of an anonymous subclass or from a type passed to of or ofType. Both
 * constructors compute type, rawType and a cached hash, so equality and hashing depend only on the
 * captured type, compared through Gson's type utilities.
 */
package reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeCapture<T> {
    private final Class<? super T> rawType;
    private final Type type;
    private final int hash;
    protected TypeCapture() {
        // For new TypeCapture<List<String>>() {}, type becomes List<String> and rawType becomes
        // List.class.
        this.type = captureSuperclassType();
        this.rawType = (Class<? super T>)$Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    private Type captureSuperclassType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            if(parameterized.getRawType()==TypeCapture.class)
                return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        } else if (superclass==TypeCapture.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; "
                    + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        // Also reached when the superclass is some other class, for example a subclass of a
        // TypeCapture subclass, whose generic superclass is not TypeCapture itself.
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }


    @Override
    public final boolean equals(Object o) {
        // Subclass identity is ignored, so an anonymous capture and one made by ofType for the
        // same type are equal.
        return o instanceof TypeCapture<?> && $Gson$Types.equals(
                this.type, ((TypeCapture<?>) o).type);
    }

    private TypeCapture(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>)$Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static <T> TypeCapture<T> of(Class<T> type) {
        return new TypeCapture<>(type);
    }

    public static TypeCapture<?> ofType(Type type) {
        return new TypeCapture<>(type);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }


    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
