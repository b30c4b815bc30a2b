package media;

/**
 * Maps container color codes (ISO/IEC 23091-2 values, as Matroska stores them) to the player's
 * constants; -1 means no mapping.
 */
public final class ColorMapping {
    private ColorMapping() {
    }

    /** Transfer: 1, 6, 7 SDR (3); 16 ST 2084 (6); 18 HLG (7). */
    public static int toColorTransfer(int code) {
        switch (code) {
            case 1:
            case 6:
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }

    /** Primaries: 1 BT.709 (1); 4 to 7 BT.601 (2); 9 BT.2020 (6). */
    public static int toColorSpace(int code) {
        switch (code) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }
}
