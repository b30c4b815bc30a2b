package app.inject;

/** Makes an instance each time it is asked. */
public interface Factory extends Provider {
}
