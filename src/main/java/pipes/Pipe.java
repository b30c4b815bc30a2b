package pipes;

/** A pipe whose read side is its source. */
public interface Pipe {
    Object source();
}
