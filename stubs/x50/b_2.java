// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package x50;

import android.content.Context;

import java.io.File;

/** Where the crash SDK keeps the files of each crash. */
public final class b_2 {
    private b_2() {
    }

    /** The directory of the named crash under the app's files directory. */
    public static File c(Object context, String name) {
        File base = context instanceof Context ? ((Context) context).getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(new File(base, "npth"), name);
    }

    /** The tombstone file of a crash directory. */
    public static File f(File crashDir) {
        return new File(crashDir, "tombstone.txt");
    }
}
