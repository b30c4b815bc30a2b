package criteria;

/**
 * A yes/no test on a value.
 */
public interface Criterion {
}
