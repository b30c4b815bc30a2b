package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * How layout nodes are made and how their properties are set; the node keeps them by name.
 */
public final class NodeSetters {
    public static final Function0<Object> nodeFactory = java.util.HashMap::new;
    public static final Function2<Object, Object, Object> setMeasurePolicy = setter("measurePolicy");
    public static final Function2<Object, Object, Object> setDensity = setter("density");
    public static final Function2<Object, Object, Object> setLayoutDirection = setter("layoutDirection");
    public static final Function2<Object, Object, Object> setViewConfiguration = setter("viewConfiguration");

    private static Function2<Object, Object, Object> setter(String name) {
        return (node, value) -> {
            if (node instanceof java.util.Map) {
                ((java.util.Map<Object, Object>) node).put(name, value);
            }
            return Unit.INSTANCE;
        };
    }
}
