package composition;

import kotlin.jvm.functions.Function2;

public final class UpdaterOps {
    /** Applies the value to the current node through the setter when inserting or changed. */
    public static void set(Object value, Function2 setter, GroupComposer composer) {
        if (composer.getInserting() || composer.changedInstance(value)) {
            setter.invoke(composer, value);
        }
    }
}
