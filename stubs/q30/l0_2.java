// Stand-in for an obfuscated kotlinx.coroutines helper (not served under this name): called members only.
package q30;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** d() makes a supervisor job, as the coroutine library's SupervisorJob() does. */
public final class l0_2 {
    private l0_2() {
    }

    public static CompletableJob d() {
        return SupervisorKt.SupervisorJob(null);
    }
}
