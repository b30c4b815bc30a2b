package curve;

// A transfer curve mapping one value to another.
public interface CurveFunction {
    double applyTransferFunction(double value);
}
