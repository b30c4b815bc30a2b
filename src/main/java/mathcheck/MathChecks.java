package mathcheck;

/** Checks for the exact-rounding mode of integer math helpers. */
public final class MathChecks {
    private MathChecks() {
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
