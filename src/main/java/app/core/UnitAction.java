package app.core;

import kotlin.Unit;

/** Action that returns {@link Unit}. */
public interface UnitAction {
    Unit invoke();
}
