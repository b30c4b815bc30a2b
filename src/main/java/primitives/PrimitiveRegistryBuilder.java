package primitives;

import java.util.HashMap;

/** Collects primitive constructors and wrappers before a registry is built from them. */
public final class PrimitiveRegistryBuilder {
    public final HashMap<PrimitiveKey, PrimitiveConstructor> constructorMap = new HashMap<>();
    public final HashMap<Class<?>, Object> wrapperMap = new HashMap<>();
}
