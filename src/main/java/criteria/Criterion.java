package criteria;

/**
 * A yes/no test on a value.
 */
public interface Criterion {
    boolean evaluate(int first, int second, int third, int fourth, int fifth);
}
