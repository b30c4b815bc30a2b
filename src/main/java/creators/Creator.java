package creators;

/** Makes a new instance. */
public interface Creator {
    Object create();
}
