package worker;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler shared by the workers. */
public final class Handlers {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private Handlers() {}
}
