package curve;

// A curve mapping a fraction to a value.
public interface CurveFunction {
}
