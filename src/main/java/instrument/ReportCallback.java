package instrument;

import java.io.File;
import java.util.List;

/**
 * Runs when reports were sent: kind 0 clears one report, kind 2 deletes the error-report files.
 */
public final class ReportCallback {
    public final Object value;
    public final int kind;

    public ReportCallback(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public final void onCompleted(boolean success) {
        if (!success) {
            return;
        }
        if (this.kind == 0) {
            ((InstrumentData) this.value).clear();
        } else if (this.kind == 2) {
            for (Object file : (List<?>) this.value) {
                if (file instanceof File) {
                    ((File) file).delete();
                } else if (file instanceof InstrumentData) {
                    ((InstrumentData) file).clear();
                }
            }
        }
    }
}
