package conditions;

import java.util.Map;

/** Condition values to merge into the stored ones; a null value removes its key. */
public final class ConditionUpdate {
    public final Map<String, String> conditions;

    public ConditionUpdate(Map<String, String> conditions) {
        this.conditions = conditions;
    }
}
