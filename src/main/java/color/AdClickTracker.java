package color;

/** A transfer function of a color space: maps a component value to another encoding. */
public interface AdClickTracker {
    double applyTransferFunction(double value);
}
