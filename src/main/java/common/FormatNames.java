package common;

// Names of barcode formats by index.
public final class FormatNames {
    private static final String[] NAMES = {"AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8",
            "EAN_13", "ITF", "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"};

    private FormatNames() {
    }

    public static String nameOf(int format) {
        return format >= 0 && format < NAMES.length ? NAMES[format] : "null";
    }
}
