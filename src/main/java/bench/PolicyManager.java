package bench;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The bench ad policies in force, each with its options. A policy is enabled only once it has
 * been set; getValue answers the option or the default.
 */
public final class PolicyManager {
    private static final PolicyManager INSTANCE = new PolicyManager();

    private final Map<BenchAdPolicy, JSONObject> policies = new EnumMap<>(BenchAdPolicy.class);

    public static PolicyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setPolicy(BenchAdPolicy policy, JSONObject options) {
        if (options == null) {
            policies.remove(policy);
        } else {
            policies.put(policy, options);
        }
    }

    public synchronized boolean isEnabled(BenchAdPolicy policy) {
        return policies.containsKey(policy);
    }

    public synchronized Object getValue(BenchAdPolicy policy, String key, Object defaultValue) {
        JSONObject options = policies.get(policy);
        if (options == null || !options.has(key)) {
            return defaultValue;
        }
        Object value = options.opt(key);
        if (defaultValue instanceof Integer && value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (defaultValue instanceof Boolean && !(value instanceof Boolean)) {
            return defaultValue;
        }
        return value;
    }
}
