package mediaextractor;

import mediautil.ByteReader;

// Reads CEA-608/708 caption data of an SEI payload and writes it to the caption tracks.
public final class CaptionParser {
    private static final int USER_DATA_TYPE_CODE_MPEG_CC = 3;

    private CaptionParser() {
    }

    // The reader stands after the header; what follows is the caption data: a flags byte whose
    // low 5 bits count the 3-byte caption entries, a reserved byte, then the entries.
    public static void consume(long presentationTimeUs, ByteReader data, OutputTrack[] outputs) {
        if (data.bytesLeft() < 2) {
            return;
        }
        int flags = data.readUnsignedByte();
        boolean processCcData = (flags & 0x40) != 0;
        if (!processCcData) {
            return;
        }
        int ccCount = flags & 0x1F;
        data.skipBytes(1);
        int sampleLength = ccCount * 3;
        int sampleStart = data.position;
        for (OutputTrack output : outputs) {
            if (output == null) {
                continue;
            }
            data.setPosition(sampleStart);
            output.sampleData(data, sampleLength);
            output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
        }
    }
}
