/*
 * Implements ParameterizedType as a value type that stores its type arguments, owner and raw type
 * as given and compares them by value. Two instances built from the same parts are equal and hash
 * alike.
 */
package app.json.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] actualTypeArguments;
    public final Type ownerType;
    public final Type rawType;

    public ParameterizedTypeImpl(Type[] typeArgs, Type ownerType, Type rawType) {
        this.actualTypeArguments = typeArgs;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact-class check: a ParameterizedType from the JDK or another implementation is never
        // equal to this one, even with identical parts.
        if (obj == null || ParameterizedTypeImpl.class != obj.getClass()) {
            return false;
        }
        ParameterizedTypeImpl that = (ParameterizedTypeImpl)obj;
        // Arrays.equals compares element by element and treats two null arrays as equal.
        if (!Arrays.equals(this.actualTypeArguments, that.actualTypeArguments)) {
            return false;
        }
        if (this.ownerType != null ? !this.ownerType.equals(that.ownerType) : that.ownerType != null) {
            return false;
        }
        return this.rawType != null
                ? this.rawType.equals(that.rawType)
                : that.rawType == null;
    }

    public Type[] getActualTypeArguments() {
        return this.actualTypeArguments;
    }

    public Type getOwnerType() {
        return this.ownerType;
    }

    public Type getRawType() {
        return this.rawType;
    }

    public int hashCode() {
        // Mirrors equals field by field, with 0 for nulls, so equal instances give equal hash
        // codes.
        int result = this.actualTypeArguments != null ? Arrays.hashCode(this.actualTypeArguments) : 0;
        result = result * 31 + (this.ownerType != null ? this.ownerType.hashCode() : 0);
        result = result * 31 + (this.rawType != null ? this.rawType.hashCode() : 0);
        return result;
    }
}
