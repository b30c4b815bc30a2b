package path;

import java.math.BigInteger;

/**
 * Tables for parsing path numbers: exact float powers of ten up to 10^10, and the leading 64 bits
 * of 5^q for q from -325 to 308 (index q + 325).
 */
public final class FloatParsingTables {
    public static final float[] powersOfTen = {
            1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f
    };
    public static final long[] pow5Mantissas = buildPow5Mantissas();

    private static long[] buildPow5Mantissas() {
        long[] table = new long[308 + 325 + 1];
        BigInteger five = BigInteger.valueOf(5);
        for (int q = -325; q <= 308; q++) {
            BigInteger value;
            if (q >= 0) {
                value = five.pow(q);
            } else {
                // 2^k / 5^-q with k large enough to keep at least 64 significant bits.
                BigInteger divisor = five.pow(-q);
                int k = divisor.bitLength() + 64;
                value = BigInteger.ONE.shiftLeft(k).divide(divisor);
            }
            int shift = value.bitLength() - 64;
            BigInteger top = shift >= 0 ? value.shiftRight(shift) : value.shiftLeft(-shift);
            table[q + 325] = top.longValue();
        }
        return table;
    }
}
