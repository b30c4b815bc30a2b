package boxlayout;

/** The measure policies of a box layout: children placed by one alignment. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    /** How a box measures and places its children. */
    public static final class Policy {
        public final Object alignment;
        public final boolean propagateMinConstraints;

        public Policy(Object alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }
    }

    private static final java.util.Map<Object, Policy> CACHE = new java.util.concurrent.ConcurrentHashMap<>();

    /** One policy per alignment when min constraints are not propagated; a new one otherwise. */
    public static Policy rememberPolicy(Object alignment, boolean propagateMinConstraints, Object composer, int changed) {
        if (!propagateMinConstraints && alignment != null) {
            return CACHE.computeIfAbsent(alignment, a -> new Policy(a, false));
        }
        return new Policy(alignment, propagateMinConstraints);
    }
}
