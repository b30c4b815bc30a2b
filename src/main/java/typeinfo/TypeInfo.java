package typeinfo;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/** The type of a request or response body: its class and, when known, its full Kotlin type. */
public final class TypeInfo {
    public final KClass<?> type;
    public final KType kotlinType;

    public TypeInfo(KClass<?> type, KType kotlinType) {
        this.type = type;
        this.kotlinType = kotlinType;
    }

    @Override
    public String toString() {
        return "TypeInfo(" + type + ", " + kotlinType + ")";
    }
}
