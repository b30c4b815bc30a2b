/*
 * The two int fields mean different things per role: fixedSampleSize is a per-sample size (or -1),
 * a matrix width or an index offset, and sampleCount is a sample count, a matrix height or the
 * applier's nesting depth. The sample-size constructors leave their reader just past the count, so
 * when no fixed size applies, each readNextSampleSize call consumes the next per-sample entry. In
 * the applier role, down and up must be paired, because depth decides whether indices are shifted.
 * The factory methods pass both fields and the table to a sample data source.
 */
package datasource;

import atoms.AtomLeaf;
import atoms.SampleSizeReader;
import box.LeafBox;
import boxes.BoxLeaf;
import app.core2.ByteScanner;
import core.CoreLog;
import app.core2.ZlibUtil;
import exo.Indexed;
import exocore.AtomReader;
import exocore.MediaLog;
import exocore.PcmUtil;
import extract.SampleSizeProvider;
import app.ads4.MultiTypeHolder;
import mediacore.MediaByteReader;
import mediacore.MediaInflater;
import mediacore.MediaUtil;
import mediaextract.SampleSizeSource;
import runtime.NodeApplier;
import runtime.RuntimeErrors;
import store.PropertyStore;

import kotlin.jvm.functions.Function2;

/**
 * Behaviour depends on {@code type}: sample size readers (1, 3, 7), a byte matrix (4),
 * an offsetting node applier (6) and data source factories.
 */
public final class SampleTable implements PreloadTask, SampleSizeSource, SampleSizeReader, NodeApplier, SampleSizeProvider, player.DataSourceFactory {
    public final int fixedSampleSize;
    public int sampleCount;
    public final Object table;
    /**
     * Fixed by the constructor; selects the cast and branch each method uses.
     */
    public final int type;

    public SampleTable(int type) {
        this.type = type;
        switch (type) {
            // Type 2 holds an array with 256 empty slots for nested tables and leaves both counts
            // at 0.
            case 2:
                this.table = new SampleTable[256];
                this.fixedSampleSize = 0;
                this.sampleCount = 0;
                return;
            // Type 8 holds the MultiTypeHolder that createDataSource_2 casts to, and every other
            // type here holds the PropertyStore that createDataSource casts to.
            case 8:
                this.table = new MultiTypeHolder(24);
                this.fixedSampleSize = 8000;
                this.sampleCount = 8000;
                return;
            default:
                this.table = new PropertyStore(9);
                this.fixedSampleSize = 8000;
                this.sampleCount = 8000;
                return;
        }
    }

    public SampleTable(int width, int height, int type) {
        this.type = type;
        switch (type) {
            case 4:
                // rows of the matrix, each one width bytes long
                this.table = new byte[height][width];
                this.fixedSampleSize = width;
                this.sampleCount = height;
                return;
            default:
                this.table = null;
                this.fixedSampleSize = width;
                // sampleCount becomes height mod 8, with 0 mapped to 8, so it always falls in
                // 1..8: height 20 gives 4 and height 16 gives 8.
                int remainder = height & 7;
                this.sampleCount = remainder == 0 ? 8 : remainder;
                return;
        }
    }

    public SampleTable(byte[] bytes, int fixedSampleSize, int sampleCount) {
        this.type = 5;
        this.table = bytes;

        this.fixedSampleSize= fixedSampleSize;
        this.sampleCount = sampleCount;
    }

    /**
     * sampleCount is left at 0, so the applier starts at root depth and the offset applies at
     * once.
     */
    public SampleTable(NodeApplier applier, int offset) {
        this.type = 6;
        this.table = applier;

        this.fixedSampleSize= offset;
    }

    public SampleTable(AtomLeaf atomLeaf, Indexed indexed) {
        this.type = 3;

        this.table = atomLeaf.data;
        ((AtomReader) this.table).setPosition(12);
        int sampleSize = ((AtomReader) this.table).readInt();
        // For raw PCM the stored size must be a positive multiple of the frame size; for example,
        // frame size 4 with stored size 6 gives 6 % 4 = 2, so a warning is logged and 4 is used.
        if ("audio/raw".equals(indexed.sampleMimeType)) {
            int frameSize = PcmUtil.getPcmFrameSize(indexed.pcmEncoding, indexed.channelCount);
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                StringBuilder sb = new StringBuilder("Audio sample size mismatch. stsd sample size: ");
                sb.append(frameSize);
                sb.append(", stsz sample size: ");
                sb.append(sampleSize);
                MediaLog.warn("AtomParsers", sb.toString());
                sampleSize = frameSize;
            }
        }

        // A stored size of 0 is kept as -1, which makes readNextSampleSize read each size from the
        // table.
        this.fixedSampleSize= sampleSize == 0 ? -1 : sampleSize;
        this.sampleCount = ((AtomReader) this.table).readInt();
    }

    public SampleTable(LeafBox leafBox, androidx.media3.common.b_2 format) {
        this.type = 7;
        this.table = leafBox.data;
        ((ByteScanner) this.table).setPosition(12);
        int sampleSize = ((ByteScanner) this.table).readInt();
        if ("audio/raw".equals(format.o)) {
            int encoding = format.I;
            int channelCount = format.G;
            // Frame size is bytes per sample times channel count; for example, 2 bytes and 2
            // channels give 4.
            int frameSize = ZlibUtil.getBytesPerSample(encoding) * channelCount;
            // Here a stored size of 0 passes the check, because 0 is a multiple of any frame size,
            // so it reaches the -1 mapping below.
            if (sampleSize % frameSize != 0) {
                StringBuilder sb = new StringBuilder("Audio sample size mismatch. stsd sample size: ");
                sb.append(frameSize);
                sb.append(", stsz sample size: ");
                sb.append(sampleSize);
                CoreLog.warn("BoxParsers", sb.toString());
                sampleSize = frameSize;
            }
        }
        this.fixedSampleSize= sampleSize == 0 ? -1 : sampleSize;
        this.sampleCount = ((ByteScanner) this.table).readInt();
    }

    public SampleTable(BoxLeaf boxLeaf, io.bidmachine.media3.common.b_2 format) {
        this.type = 1;
        this.table = boxLeaf.data;
        ((MediaByteReader) this.table).setPosition(12);
        int sampleSize = ((MediaByteReader) this.table).readInt();
        if ("audio/raw".equals(format.n)) {
            int frameSize = MediaInflater.getBytesPerSample(format.F) * format.D;
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                StringBuilder sb = new StringBuilder("Audio sample size mismatch. stsd sample size: ");
                sb.append(frameSize);
                sb.append(", stsz sample size: ");
                sb.append(sampleSize);
                MediaUtil.warn("BoxParsers", sb.toString());
                sampleSize = frameSize;
            }
        }

        this.fixedSampleSize= sampleSize == 0 ? -1 : sampleSize;
        this.sampleCount = ((MediaByteReader) this.table).readInt();
    }

    /**
     * Reads row y, column x of the type 4 matrix; any other type fails the cast, and indices out
     * of range throw.
     */
    public final byte getByte(int x, int y) {
        return ((byte[][]) this.table)[y][x];
    }

    @Override
    public final DataSource createDataSource() {
        // Works only while table is a PropertyStore, that is, for objects built by the single-int
        // constructor with a type other than 2 or 8.
        return new SampleDataSource(this.fixedSampleSize, this.sampleCount, (PropertyStore) this.table);
    }

    public final void setByte(int x, int y, int value) {
        ((byte[][]) this.table)[y][x] = (byte) value;
    }

    /**
     * Stores 1 or 0, which toString prints as " 1" and " 0".
     */
    public final void setFlag(int x, int y, boolean value) {
        ((byte[][]) this.table)[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final datasource.DataSource createDataSource_2() {
        return new player.SampleDataSource(this.fixedSampleSize, this.sampleCount, (MultiTypeHolder) this.table);
    }

    @Override
    public final void apply(Object obj, Function2 function2) {
        ((NodeApplier) this.table).apply(obj, function2);
    }

    @Override
    public final void clear() {
        ((NodeApplier) this.table).clear();
    }

    /**
     * Every branch returns the same field, so the result does not depend on type.
     */
    @Override
    public final int getFixedSampleSize() {
        switch (this.type) {
            case 1:
                return this.fixedSampleSize;
            case 3:
                return this.fixedSampleSize;
            default:
                return this.fixedSampleSize;
        }
    }

    /**
     * Every branch returns the same field, whatever the type.
     */
    @Override
    public final int getSampleCount() {
        switch (this.type) {
            case 1:
                return this.sampleCount;
            case 3:
                return this.sampleCount;
            default:
                return this.sampleCount;
        }
    }

    // The offset only applies while no node below the root has been entered.
    @Override
    public final void move(int from, int to, int count) {
        // With offset 3 at depth 0, move(1, 4, 2) reaches the wrapped applier as move(4, 7, 2); at
        // any deeper level the indices pass through unchanged.
        int offset = this.sampleCount == 0 ? this.fixedSampleSize : 0;
        ((NodeApplier) this.table).move(from + offset, to + offset, count);
    }

    /**
     * Only the start index is shifted; count passes through as given.
     */
    @Override
    public final void remove(int index, int count) {
        ((NodeApplier) this.table).remove(index + (this.sampleCount == 0 ? this.fixedSampleSize : 0), count);
    }

    /**
     * With offset 3 at depth 0, insertTopDown(2, x) arrives as index 5; after one down() it
     * arrives as 2.
     */
    @Override
    public final void insertTopDown(int index, Object obj) {
        ((NodeApplier) this.table).insertTopDown(index + (this.sampleCount == 0 ? this.fixedSampleSize : 0), obj);
    }

    @Override
    public final void insertBottomUp(int index, Object obj) {
        ((NodeApplier) this.table).insertBottomUp(index + (this.sampleCount == 0 ? this.fixedSampleSize : 0), obj);
    }

    @Override
    public final void down(Object obj) {
        // Each down raises the depth, which turns the offset off until a matching up brings the
        // depth back to 0.
        this.sampleCount++;
        ((NodeApplier) this.table).down(obj);
    }

    @Override
    public final void up() {
        // An up while the depth is already 0 has no matching down, and it is reported through
        // RuntimeErrors.raise before the depth is decremented.
        boolean hasDown = true;
        if (this.sampleCount <= 0) {
            hasDown = false;
        }
        if (!hasDown) {
            RuntimeErrors.raise("OffsetApplier up called with no corresponding down");
        }
        this.sampleCount--;
        ((NodeApplier) this.table).up();
    }

    @Override
    public final Object getCurrent() {
        return ((NodeApplier) this.table).getCurrent();
    }

    @Override
    public final int readNextSampleSize() {
        // With a fixed size, each call returns it without touching the reader. With -1, each call
        // consumes the next int, so sizes come back in table order. The default branch serves type
        // 7's ByteScanner.
        switch (this.type) {
            case 1:
                int size = this.fixedSampleSize;
                if (size == -1) {
                    size = ((MediaByteReader) this.table).readInt();
                }
                return size;
            case 3:
                int size2 = this.fixedSampleSize;
                if (size2 == -1) {
                    size2 = ((AtomReader) this.table).readInt();
                }
                return size2;
            default:
                int size3 = this.fixedSampleSize;
                if (size3 == -1) {
                    size3 = ((ByteScanner) this.table).readInt();
                }
                return size3;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 4: {
                StringBuilder sb = new StringBuilder(this.sampleCount * 2 * this.fixedSampleSize + 2);
                for (byte[] row : (byte[][]) this.table) {
                    int width = this.fixedSampleSize;
                    for (int column = 0; column < width; column++) {
                        byte b = row[column];
                        // A cell prints as " 0" for 0, " 1" for 1 and two spaces for any other
                        // value, so row {0, 1, 5} becomes " 0 1  " followed by a newline.
                        if (b != 0) {
                            if (b != 1) {
                                sb.append("  ");
                            } else {
                                sb.append(" 1");
                            }
                        } else {
                            sb.append(" 0");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            }
        }
        // Types other than 4 use Object's default text.
        return super.toString();
    }
}
