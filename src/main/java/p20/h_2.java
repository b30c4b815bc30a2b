/*
 * Builds, once at class load, a d30.a_2 named EngineCapabilities and stores it in a. Its type info
 * pairs the Map class with a mutable map type from g_2, with any type argument, to Object.
 */
package p20;

import java.util.Map;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import s20.a1_2;

public abstract class h_2 {
    public static final d30.a_2 a;

    static {
        KClass mapClass = Reflection.getOrCreateKotlinClass(Map.class);
        KType type = null;
        try {
            Class<g_2> capabilityClass = g_2.class;
            Class<Map> mapType = Map.class;
            KTypeProjection.Companion projection = KTypeProjection.Companion;
            type = Reflection.mutableCollectionType(Reflection.typeOf(mapType,
                    projection.invariant(Reflection.typeOf(capabilityClass, projection.getSTAR())),
                    projection.invariant(Reflection.typeOf(Object.class))));
        } catch (Throwable e) {
            // the type stays null when it cannot be resolved
        }
        // The class part is always Map, even when the full type could not be built and is passed
        // as null.
        j30.a_2 typeInfo = new j30.a_2(mapClass, type);
        a = new d30.a_2("EngineCapabilities", typeInfo);
        SetsKt.setOf(a1_2.a);
    }
}
