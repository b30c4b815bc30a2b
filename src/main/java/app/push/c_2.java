package app.push;

import app.engine.EngineHolder;

/** Holds a {@link CronetProvider} and an engine holder; compared by provider only. */
public final class c_2 {
  public CronetProvider a;
  public EngineHolder b;

  @Override
  public final boolean equals(Object o) {
    return o instanceof c_2
        && a.equals(((c_2) o).a);
  }

  @Override
  public final int hashCode() {
    return a.hashCode();
  }
}
