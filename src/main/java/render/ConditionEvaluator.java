package render;

import java.util.ArrayList;
import java.util.List;

import key.KeySpec;

/**
 * Evaluates the conditional keys of a config source: a candidate key is chosen when one of the
 * conditions set on the evaluator holds for it.
 */
public class ConditionEvaluator {
    public interface Condition {
        boolean matches(String key, Object source);
    }

    public interface ValueReader {
        Object read(Object source, String key);
    }

    /** The start parameters of the config these conditions are evaluated for. */
    public final Object params;
    public Object source;
    public final List<Condition> conditions = new ArrayList<>();

    public ConditionEvaluator(Object params) {
        this.params = params;
    }

    /** The first candidate key of the spec that a condition matches, or null when none does. */
    public String evaluateKey(KeySpec spec) {
        for (String key : spec.candidates()) {
            for (Condition condition : conditions) {
                if (condition.matches(key, source)) {
                    return key;
                }
            }
        }
        return null;
    }

    /** The value stored under the key, read through the mapper. */
    public Object getValue(String key, Object mapper) {
        if (mapper instanceof ValueReader) {
            return ((ValueReader) mapper).read(source, key);
        }
        if (source instanceof org.json.JSONObject) {
            return ((org.json.JSONObject) source).opt(key);
        }
        return null;
    }
}
