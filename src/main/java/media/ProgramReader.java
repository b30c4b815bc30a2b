package media;

import android.util.SparseIntArray;

import extractor.OutputSink;
import ids.TrackIdGenerator;
import platform.ByteReader;
import platform.TimeAdjuster;
import ts.SectionPayloadReader;
import ts.TsParser;

/** Reads the program map table of one program, found under pid, for a transport stream parser. */
public class ProgramReader implements SectionPayloadReader {
    public final Object parser;
    public final int pid;
    /** Stream type of each elementary stream of the program, by its PID. */
    public final SparseIntArray streamTypes = new SparseIntArray();

    public ProgramReader(Object parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }

    /** A program map reader has nothing to set up: its streams are known once the table is read. */
    @Override
    public void onAdEvent(TimeAdjuster timeAdjuster, OutputSink output, TrackIdGenerator idGenerator) {
    }

    /**
     * Parses a program map section. Table id 2 marks a PMT; anything else is ignored. Each stream
     * entry is a stream type, a 13-bit PID and a 12-bit length of descriptors that are skipped; the
     * last four bytes of the section are its CRC.
     */
    @Override
    public void parsePatSection(ByteReader data) {
        if (data.readUnsignedByte() != 2) {
            return;
        }
        TsParser tsParser = (TsParser) parser;
        // Section length, program number (2), version byte, section number, last section number
        // and PCR PID (2).
        data.skipBytes(9);
        int programInfoLength = ((data.readUnsignedByte() & 0x0F) << 8) | data.readUnsignedByte();
        data.skipBytes(programInfoLength);
        while (data.bytesLeft() > 4) {
            int streamType = data.readUnsignedByte();
            int elementaryPid = ((data.readUnsignedByte() & 0x1F) << 8) | data.readUnsignedByte();
            int esInfoLength = ((data.readUnsignedByte() & 0x0F) << 8) | data.readUnsignedByte();
            data.skipBytes(esInfoLength);
            streamTypes.put(elementaryPid, streamType);
        }
        // As with the association table, mode 2 keeps the reader; otherwise the program map is read
        // once, and a single-program stream (mode 1) needs no other.
        if (tsParser.mode != 2) {
            tsParser.readers.remove(pid);
            tsParser.pmtCount = tsParser.mode == 1 ? 0 : tsParser.pmtCount - 1;
        }
    }
}
