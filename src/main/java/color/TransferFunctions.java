package color;

/**
 * Parametric transfer functions of RGB color spaces. Params are {a, b, c, d, e, f, gamma}:
 * the curve is c*x + f below d and (a*x + b)^gamma + e above it.
 */
public final class TransferFunctions {
    /** The D65 white point (x, y). */
    public static final float[] values = {0.31271f, 0.32902f};

    /** BT.2020 curve. */
    public static final double[] curveParams = {1 / 1.0993, 0.0993 / 1.0993, 1 / 4.5, 0.08145, 0.0, 0.0, 1 / 0.45};

    /** Pure gamma 2.2. */
    public static final double[] gammaParams = {1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 2.2};

    private TransferFunctions() {}

    /** Encoded value to linear. */
    public static double applyCurve(double[] p, double x) {
        double abs = Math.abs(x);
        double y = abs >= p[3] ? Math.pow(p[0] * abs + p[1], p[6]) + p[4] : p[2] * abs + p[5];
        return Math.copySign(y, x);
    }

    /** Linear value to encoded. */
    public static double applyInverseCurve(double[] p, double x) {
        double abs = Math.abs(x);
        double y = abs >= p[3] * p[2] ? (Math.pow(abs - p[4], 1.0 / p[6]) - p[1]) / p[0] : (abs - p[5]) / p[2];
        return Math.copySign(y, x);
    }

    public static double applyGamma(double[] p, double x) {
        return Math.copySign(Math.pow(Math.abs(x), p[6]), x);
    }

    public static double applyInverseGamma(double[] p, double x) {
        return Math.copySign(Math.pow(Math.abs(x), 1.0 / p[6]), x);
    }
}
