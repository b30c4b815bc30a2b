/*
 * Sets a semantics flag from the current focus state, which is read through a modifier local.
 */
package drawing;

import app.frame.LocalKeys;
import app.render.LayoutModifier;
import app.render.ModifierLocal;

import focus.FocusState;
import focus.Holder;
import focus.Node;

import modifier.ModifierNode;

import runtime.ResultCallable;

import semantics.SemanticsConfiguration;
import semantics.SemanticsModifier;

public final class ToggleSemanticsNode extends ModifierNode implements LayoutModifier, SemanticsModifier {
    @Override // semantics.SemanticsModifier
    public final void applySemantics(SemanticsConfiguration semanticsConfiguration) {
        // The flag is true for every focus state value except 1. The chain of casts throws if the
        // modifier local holds a value of another type.
        semanticsConfiguration.setFlag(!(((FocusState) ((ResultCallable) ((Holder) (Node) ModifierLocal.currentValueOf(this, LocalKeys.FOCUS_STATE)).state).getValue()).value == 1));
    }
}
