package encode;

import java.util.EnumMap;

import matrix.BitGrid;

/** Encodes text as a barcode of the given format. */
public interface BarcodeEncoder {
    BitGrid encode(String contents, int format, EnumMap<?, ?> hints);
}
