package functions;

public interface ValueConsumer<T> {
    void accept(T value);
}
