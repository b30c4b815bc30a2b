package app.registry;

/** The registry of components media sources are built from. */
public interface Registry {
}
