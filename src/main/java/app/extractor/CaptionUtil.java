package app.extractor;

import app.core2.ByteScanner;

/** Pulls CEA-608/708 closed captions out of H.264/H.265 SEI messages and writes them to the caption tracks. */
public final class CaptionUtil {
    private static final int PAYLOAD_TYPE_CC = 4;
    private static final int COUNTRY_CODE = 0xB5;
    private static final int PROVIDER_CODE_ATSC = 0x31;
    private static final int PROVIDER_CODE_DIRECTV = 0x2F;
    private static final int USER_ID_GA94 = 0x47413934;
    private static final int USER_DATA_TYPE_CODE_MPEG_CC = 0x3;
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int FLAG_KEY_FRAME = 1;

    private CaptionUtil() {}

    /** Reads every SEI message in buffer; caption messages go to each output. */
    public static void consume(long presentationTimeUs, ByteScanner buffer, SampleOutput[] outputs) {
        while (buffer.bytesLeft() > 1) {
            int payloadType = readNon255TerminatedValue(buffer);
            int payloadSize = readNon255TerminatedValue(buffer);
            int nextPayloadPosition = buffer.position + payloadSize;
            if (payloadSize == -1 || payloadSize > buffer.bytesLeft()) {
                nextPayloadPosition = buffer.limit;
            } else if (payloadType == PAYLOAD_TYPE_CC && payloadSize >= 8) {
                int countryCode = buffer.readUnsignedByte();
                int providerCode = buffer.readUnsignedShort();
                int userIdentifier = 0;
                if (providerCode == PROVIDER_CODE_ATSC) {
                    userIdentifier = buffer.readInt();
                }
                int userDataTypeCode = buffer.readUnsignedByte();
                if (providerCode == PROVIDER_CODE_DIRECTV) {
                    buffer.skipBytes(1);
                }
                boolean supported = countryCode == COUNTRY_CODE
                        && (providerCode == PROVIDER_CODE_ATSC || providerCode == PROVIDER_CODE_DIRECTV)
                        && userDataTypeCode == USER_DATA_TYPE_CODE_MPEG_CC;
                if (providerCode == PROVIDER_CODE_ATSC) {
                    supported &= userIdentifier == USER_ID_GA94;
                }
                if (supported) {
                    consumeRaw(presentationTimeUs, buffer, outputs);
                }
            }
            buffer.setPosition(nextPayloadPosition);
        }
    }

    /** Reads a cc_data structure (flags byte, em_data, then cc_count triplets) and writes it to each output. */
    public static void consumeRaw(long presentationTimeUs, ByteScanner buffer, SampleOutput[] outputs) {
        int firstByte = buffer.readUnsignedByte();
        boolean processCcData = (firstByte & 0x40) != 0;
        if (!processCcData) {
            return;
        }
        buffer.skipBytes(1);
        int sampleLength = (firstByte & 0x1F) * 3;
        int sampleStart = buffer.position;
        for (SampleOutput output : outputs) {
            buffer.setPosition(sampleStart);
            output.sampleData(buffer, sampleLength);
            if (presentationTimeUs != TIME_UNSET) {
                output.sampleMetadata(presentationTimeUs, FLAG_KEY_FRAME, sampleLength, 0);
            }
        }
    }

    private static int readNon255TerminatedValue(ByteScanner buffer) {
        int value = 0;
        int b;
        do {
            if (buffer.bytesLeft() == 0) {
                return -1;
            }
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
