package ts;

import android.util.SparseArray;

/** A transport stream's section readers by PID, the number of program maps, and its mode. */
public class TsParser {
    public final SparseArray<Object> readers = new SparseArray<>();
    public int pmtCount;
    public final int mode;

    public TsParser(int mode) {
        this.mode = mode;
    }
}
