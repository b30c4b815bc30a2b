package provision;

// Gives one instance, made on first use.
public interface SingletonProvider {
    Object get();
}
