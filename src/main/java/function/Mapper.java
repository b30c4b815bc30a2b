package function;

/** Maps an input to an output. */
public interface Mapper {
    Object apply(Object input);
}
