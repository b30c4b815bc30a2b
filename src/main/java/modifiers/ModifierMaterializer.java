package modifiers;

import composition.GroupComposer;
import kotlin.jvm.functions.Function2;

/**
 * Folds a modifier, replacing composed elements by what they build in the composer.
 */
public final class ModifierMaterializer implements Function2<Object, Object, Object> {
    public final GroupComposer composer;
    public final int flags;

    public ModifierMaterializer(GroupComposer composer, int flags) {
        this.composer = composer;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        if (element instanceof UiLambdas.ComposedElement) {
            return ((UiLambdas.ComposedElement) element).materialize(composer);
        }
        return element != null ? element : accumulated;
    }
}
