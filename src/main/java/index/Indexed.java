package index;

/** Entries a registry looks up by their index. */
public interface Indexed {
}
