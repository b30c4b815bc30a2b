package instrument;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks report files by kind: kind 2 the crash, ANR, analysis and thread-check reports, kind 6
 * the error reports.
 */
public final class ReportFileFilter implements FilenameFilter {
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (!name.endsWith(".json")) {
            return false;
        }
        if (this.kind == 6) {
            return name.startsWith("error_log_");
        }
        return name.startsWith("crash_log_") || name.startsWith("anr_log_")
                || name.startsWith("analysis_log_") || name.startsWith("thread_check_log_");
    }
}
