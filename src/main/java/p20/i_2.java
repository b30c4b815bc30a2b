/*
 * Creates two constants at class load: a g0_2 named call-context in a, and a d30.a_2 named
 * client-config in b. The type info of b is m20.g_2 with any type argument, or null if reflection
 * fails.
 */
package p20;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import q30.g0_2;

public abstract class i_2 {
    public static final g0_2 a = new g0_2("call-context");
    public static final d30.a_2 b;

    static {
        KClass configClass = Reflection.getOrCreateKotlinClass(m20.g_2.class);
        KType type = null;
        try {
            type = Reflection.typeOf(m20.g_2.class, KTypeProjection.Companion.getSTAR());
        } catch (Throwable e) {
            // the type stays null when it cannot be resolved
        }
        j30.a_2 typeInfo = new j30.a_2(configClass, type);
        b = new d30.a_2("client-config", typeInfo);
    }
}
