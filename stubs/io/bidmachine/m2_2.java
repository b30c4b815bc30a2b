// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

import app.concurrent.DefaultTaskExecutor;

/** Shared helpers: the background executor and the in-app update manager. */
public final class m2_2 {
    private static final DefaultTaskExecutor EXECUTOR = new DefaultTaskExecutor();

    private m2_2() {
    }

    public static DefaultTaskExecutor d() {
        return EXECUTOR;
    }

    private static volatile fm.d_2 updateManager;

    /** The app's in-app update manager, made once from the application context. */
    public static fm.d_2 w(android.content.Context context) {
        if (updateManager == null) {
            synchronized (m2_2.class) {
                if (updateManager == null) {
                    updateManager = new fm.d_2(context.getApplicationContext());
                }
            }
        }
        return updateManager;
    }

    /** The ints as an unmodifiable list, in order. */
    public static List<Integer> j(int[] values) {
        ArrayList<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return java.util.Collections.unmodifiableList(list);
    }
}
