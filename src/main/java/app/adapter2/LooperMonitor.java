package app.adapter2;

import java.util.ArrayList;

/** The process-wide main-looper monitor: installed once, with one dispatcher and the listeners it tells. */
public final class LooperMonitor {
    public static boolean installed;
    public static DispatchObserver dispatcher;
    public static final ArrayList<BlockListener> listeners = new ArrayList<>();

    private LooperMonitor() {
    }
}
