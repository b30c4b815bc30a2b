package matroska;

import androidx.media3.extractor.TrackOutput;
import extract.CryptoInfo;

/**
 * One track of a Matroska file as its TrackEntry element describes it, and the output its samples
 * go to. Unset numeric properties are -1.
 */
public final class Track {
    public String codecId;
    public int number;
    public int type;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public boolean flagDefault = true;
    public boolean flagForced;
    public byte[] sampleStrippedBytes;
    public byte[] codecPrivate;
    public byte[] dolbyVisionConfigBytes;
    public CryptoInfo cryptoData;

    // Video.
    public int width = -1;
    public int height = -1;
    public int bitsPerChannel = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit;
    public int projectionType = -1;
    public byte[] projectionData;
    public int stereoMode = -1;
    public boolean hasColorInfo;
    public int colorSpace = -1;
    public int colorTransfer = -1;
    public int colorRange = -1;
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;

    // Audio.
    public int channelCount = 1;
    public int audioBitDepth = -1;
    public long codecDelayNs;
    public long seekPreRollNs;

    public TrackOutput output;
}
