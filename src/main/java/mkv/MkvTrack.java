package mkv;

import androidx.media3.extractor.TrackOutput;
import extract.EncryptionData;

/** One Matroska TrackEntry as its elements are read: codec, video/audio properties and the output it writes to. */
public final class MkvTrack {
    public String codecId;
    public int number;
    public int type;
    public boolean flagDefault = true;
    public boolean flagForced;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public byte[] blockAddIdExtraData;
    public byte[] sampleStrippedBytes;
    public EncryptionData encryptionData;
    public byte[] codecPrivate;

    // Video elements.
    public int width = -1;
    public int height = -1;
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

    // Audio elements.
    public int channelCount = 1;
    public int audioBitDepth = -1;
    public long codecDelayNs;
    public long seekPreRollNs;

    public TrackOutput trackOutput;
}
