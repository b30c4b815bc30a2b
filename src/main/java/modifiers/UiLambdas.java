package modifiers;

import kotlin.jvm.functions.Function1;

public final class UiLambdas {
    /** True for elements that need no composition to materialize. */
    public static final Function1<Object, Boolean> isPlain = element -> !(element instanceof ComposedElement);

    /** An element that is built by composition. */
    public interface ComposedElement {
        UiModifier materialize(Object composer);
    }
}
