package mkv;

import android.util.SparseArray;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import extract.EncryptionData;
import java.io.IOException;
import parse.ParseFailure;

/**
 * The state of a Matroska (MKV/WebM) parse: tracks, cues, seek entries and the block being read. The
 * element handlers set its fields; it reads block headers and writes sample data to the tracks.
 */
public final class MkvExtractor {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final VarintReader varintReader = new VarintReader();
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray blockHeader = new ParsableByteArray(4);
    public final ParsableByteArray supplementalData = new ParsableByteArray();

    public MkvTrack currentTrack;

    public long segmentContentPosition = -1L;
    public long timecodeScale = TIME_UNSET;
    public long discardPadding;

    public int seekEntryId = -1;
    public long seekEntryPosition = -1L;

    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public boolean seenCueClusterPosition;

    public long clusterTimecodeUs = TIME_UNSET;

    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs = TIME_UNSET;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;

    /** Throws unless a TrackEntry is open, for elements that belong to one. */
    public void requireTrack(int id) throws ParseFailure {
        if (currentTrack == null) {
            throw ParseFailure.malformed("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /** Throws unless the Cues element is open, for elements that belong to it. */
    public void requireCuePoints(int id) throws ParseFailure {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw ParseFailure.malformed("Element " + id + " must be in a Cues", null);
        }
    }

    /** A timecode in TimecodeScale units (nanoseconds each) as microseconds. */
    public long toUs(long timecode) throws ParseFailure {
        if (timecodeScale == TIME_UNSET) {
            throw ParseFailure.malformed("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return timecode * timecodeScale / 1000L;
    }

    /** Reads the block header until it holds at least length bytes; bytes already read are kept. */
    public void fillHeader(ExtractorInput input, int length) throws IOException {
        if (blockHeader.limit() >= length) {
            return;
        }
        if (blockHeader.capacity() < length) {
            blockHeader.ensureCapacity(Math.max(blockHeader.capacity() * 2, length));
        }
        input.readFully(blockHeader.getData(), blockHeader.limit(), length - blockHeader.limit());
        blockHeader.setLimit(length);
    }

    /**
     * Writes one sample of size bytes to the track's output: the track's stripped header bytes first,
     * then the sample read from input. Returns the number of bytes written. A sample of a block group
     * is committed later by the caller, once the group's other elements are read.
     */
    public int writeSampleData(ExtractorInput input, MkvTrack track, int size, boolean isBlockGroup)
            throws IOException {
        TrackOutput output = track.trackOutput;
        int written = 0;
        if (track.sampleStrippedBytes != null) {
            int stripped = track.sampleStrippedBytes.length;
            output.sampleData(new ParsableByteArray(track.sampleStrippedBytes), stripped);
            written += stripped;
        }
        int remaining = size;
        while (remaining > 0) {
            int read = output.sampleData(input, remaining, false);
            remaining -= read;
            written += read;
        }
        return written;
    }

    /** Commits the sample just written to the track's output, with the track's encryption if it has one. */
    public void commitSample(MkvTrack track, long timeUs, int flags, int size, int offset) {
        EncryptionData encryption = track.encryptionData;
        TrackOutput.CryptoData cryptoData = encryption == null ? null : new TrackOutput.CryptoData(
                encryption.cryptoMode, encryption.encryptionKey, encryption.encryptedBlocks, encryption.clearBlocks);
        track.trackOutput.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
