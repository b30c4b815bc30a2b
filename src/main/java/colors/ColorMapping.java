package colors;

import androidx.media3.common.ColorInfo;

/** Maps ISO/IEC 23001-8 color codes of a video track to the player's color constants (-1: none). */
public final class ColorMapping {
    private ColorMapping() {
    }

    public static int colorSpaceOf(int isoColorPrimaries) {
        return ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries);
    }

    public static int colorTransferOf(int isoTransferCharacteristics) {
        return ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics);
    }
}
