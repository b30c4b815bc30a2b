package conditions;

/** Answers whether a key is present. */
public interface KeyChecker {
    boolean contains(String name);
}
