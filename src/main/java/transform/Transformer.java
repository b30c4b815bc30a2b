package transform;

public interface Transformer {
    Object apply(Object input);
}
