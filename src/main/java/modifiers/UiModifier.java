package modifiers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An ordered chain of UI modifier elements.
 */
public interface UiModifier {
    boolean all(Function1<Object, Boolean> predicate);

    UiModifier foldIn(UiModifier initial, Function2<Object, Object, Object> operation);
}
