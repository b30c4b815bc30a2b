package rt;

/**
 * A screen a presenter delegate attaches its presenter to.
 */
public interface f_2 {
}
