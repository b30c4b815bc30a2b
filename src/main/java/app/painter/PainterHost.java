package app.painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hosts a painter; onChange is told each new paint state. */
public class PainterHost {
    public Function1<PaintState, Unit> onChange = state -> Unit.INSTANCE;

    public Function1<PaintState, Unit> getOnChange() {
        return onChange;
    }
}
