/*
 * Answers density and font-scale queries by reading context's current density on every call, so a
 * new context takes effect at once, and startRecording stores a freshly built recorder.
 */
package app.painter;

import kotlin.jvm.functions.Function1;

/**
 * A Density implementation that delegates to the current DrawContext.
 */
public final class DensityDelegate implements v2.d_2 {

    /**
     * Must be set before b or getFontScale is called, since both dereference it.
     */
    public DrawContext context;

    public za.b_2 recorder;

    public za.b_2 startRecording(Function1 block) {
        za.b_2 adapter = new za.b_2(7);
        adapter.c = block;
        this.recorder = adapter;
        return adapter;
    }

    @Override
    public float b() {
        return this.context.getDensity().b();
    }

    @Override
    public float getFontScale() {
        return this.context.getDensity().getFontScale();
    }
}
