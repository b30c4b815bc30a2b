package qt;

/**
 * A screen's presenter, as the presenter delegate keeps it.
 */
public interface b_2 {
}
