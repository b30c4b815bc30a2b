package config;

import render.ConditionEvaluator;
import source.JsonSource;

/** Reads a condition's value from the evaluator's source; kind 1 reads it from a JsonSource. */
public final class ValueMapper implements ConditionEvaluator.ValueReader {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(Object source, String key) {
        switch (kind) {
            default:
                return source instanceof JsonSource ? ((JsonSource) source).get(key) : null;
        }
    }
}
