package matroska;

import android.util.SparseArray;
import androidx.media3.common.C;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import extract.CryptoInfo;
import java.io.IOException;
import media.MalformedMediaException;

/**
 * The state of a Matroska (MKV/WebM) read: the tracks, the segment's seek and cue entries and the
 * block being read. The element handlers fill it in element by element; the helpers here check
 * where an element may stand, read block headers and pass samples on to the track outputs.
 */
public final class MatroskaExtractor {
    public final VarintReader varintReader = new VarintReader();
    public final SparseArray<Track> tracks = new SparseArray<>();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray(4);
    public final ParsableByteArray blockAdditionalData = new ParsableByteArray();

    public long segmentContentPosition = C.INDEX_UNSET;
    public long timecodeScale = C.TIME_UNSET;

    // Seek and cue entries.
    public int seekEntryId = C.INDEX_UNSET;
    public long seekEntryPosition = C.INDEX_UNSET;
    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public boolean seenClusterPositionForCuePoint;

    // The TrackEntry being read.
    public Track currentTrack;

    // The cluster and block being read.
    public long clusterTimecodeUs = C.TIME_UNSET;
    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long discardPadding;

    /** Fails unless a TrackEntry is being read. */
    public void assertInTrackEntry(int id) throws MalformedMediaException {
        if (currentTrack == null) {
            throw MalformedMediaException.create("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /** Fails unless the Cues element is being read. */
    public void assertInCues(int id) throws MalformedMediaException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw MalformedMediaException.create("Element " + id + " must be in a Cues", null);
        }
    }

    /** Makes the scratch buffer hold the first requiredLength bytes of the block, reading what it lacks. */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        if (scratch.limit() >= requiredLength) {
            return;
        }
        if (scratch.capacity() < requiredLength) {
            scratch.ensureCapacity(Math.max(scratch.capacity() * 2, requiredLength));
        }
        input.readFully(scratch.getData(), scratch.limit(), requiredLength - scratch.limit());
        scratch.setLimit(requiredLength);
    }

    /** A timecode in the segment's timecode scale, in microseconds. */
    public long scaleTimecodeToUs(long unscaledTimecode) throws MalformedMediaException {
        if (timecodeScale == C.TIME_UNSET) {
            throw MalformedMediaException.create("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    /**
     * Passes one sample of size bytes on to the track's output: first the bytes its header
     * stripping removed, then the bytes read from the input. Returns the sample's full size.
     */
    public int writeSampleData(ExtractorInput input, Track track, int size, boolean isBlockGroup) throws IOException {
        TrackOutput output = track.output;
        int strippedLength = 0;
        if (track.sampleStrippedBytes != null) {
            strippedLength = track.sampleStrippedBytes.length;
            output.sampleData(new ParsableByteArray(track.sampleStrippedBytes), strippedLength);
        }
        int written = 0;
        while (written < size) {
            written += output.sampleData(input, size - written, false);
        }
        return strippedLength + size;
    }

    /** Ends the sample just written: its time, flags, size and encryption go to the track's output. */
    public void commitSampleToOutput(Track track, long timeUs, int flags, int size, int offset) {
        CryptoInfo crypto = track.cryptoData;
        TrackOutput.CryptoData cryptoData = crypto == null ? null
                : new TrackOutput.CryptoData(crypto.cryptoMode, crypto.encryptionKey, crypto.encryptedBlocks, crypto.clearBlocks);
        track.output.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
