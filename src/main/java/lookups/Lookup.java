package lookups;

/** Creates the value it stands for. */
public interface Lookup {
    Object create();
}
