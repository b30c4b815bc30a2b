package supply;

// Gives a value.
public interface Supplier {
    Object get();
}
