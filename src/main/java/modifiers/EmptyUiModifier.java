package modifiers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The modifier with no elements.
 */
public final class EmptyUiModifier implements UiModifier {
    public static final EmptyUiModifier instance = new EmptyUiModifier();

    @Override
    public boolean all(Function1<Object, Boolean> predicate) {
        return true;
    }

    @Override
    public UiModifier foldIn(UiModifier initial, Function2<Object, Object, Object> operation) {
        return initial;
    }
}
