package metadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Finds the emoji metadata in an OpenType font: the "Emji" data map of the font's "meta" table.
 * The metadata is returned as a buffer over those bytes.
 */
public final class MetadataParser {
    private static final int META_TAG = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"
    private static final int EMJI_TAG_DEPRECATED = 0x656D6A69; // "emji"

    private MetadataParser() {
    }

    public static ByteBuffer parse(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        buffer.position(4); // sfnt version
        int numTables = buffer.getShort() & 0xFFFF;
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        buffer.position(buffer.position() + 6); // search range, entry selector, range shift
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = buffer.getInt();
            buffer.getInt(); // checksum
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt(); // length
            if (tag == META_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset == -1) {
            throw new IOException("Cannot read metadata.");
        }
        buffer.position((int) metaOffset + 12); // version, flags, reserved
        long numDataMaps = buffer.getInt() & 0xFFFFFFFFL;
        for (long i = 0; i < numDataMaps; i++) {
            int tag = buffer.getInt();
            long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
            long dataLength = buffer.getInt() & 0xFFFFFFFFL;
            if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                ByteBuffer data = font.duplicate();
                data.position((int) (metaOffset + dataOffset));
                data.limit((int) (metaOffset + dataOffset + dataLength));
                return data.slice().order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
