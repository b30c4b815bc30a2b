package hex;

// Lower-case hexadecimal digits.
public final class HexChars {
    public static final char[] digits = "0123456789abcdef".toCharArray();

    private HexChars() {
    }
}
