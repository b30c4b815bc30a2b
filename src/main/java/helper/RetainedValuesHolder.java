package helper;

import java.util.HashMap;

/**
 * The values an activity keeps across a configuration change.
 */
public final class RetainedValuesHolder {
    public HashMap<String, Object> values;
}
