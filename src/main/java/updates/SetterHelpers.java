package updates;

import composition.GroupComposer;
import composition.UpdaterOps;
import kotlin.jvm.functions.Function2;

public final class SetterHelpers {
    /** Sets the value on the node, then hands the composer on for the node's content. */
    public static Object setAndWrap(GroupComposer composer, Object value, Function2 setter, Object content) {
        UpdaterOps.set(value, setter, composer);
        return content;
    }
}
