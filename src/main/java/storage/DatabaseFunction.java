package storage;

public interface DatabaseFunction {
    Object apply(Object input);
}
