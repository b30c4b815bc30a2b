package app.adapter2;

import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;

/**
 * Reads the main looper's message log: a ">>>>> Dispatching" line starts a message and a
 * "<<<<< Finished" line ends it; each finished message is passed to LooperMonitor's listeners.
 */
public final class DispatchObserver implements Printer {
    private long startTime = -1L;

    @Override
    public void println(String line) {
        if (line == null) {
            return;
        }
        if (line.startsWith(">>>>> Dispatching")) {
            startTime = SystemClock.uptimeMillis();
        } else if (line.startsWith("<<<<< Finished") && startTime >= 0) {
            long endTime = SystemClock.uptimeMillis();
            ArrayList<BlockListener> listeners;
            synchronized (LooperMonitor.listeners) {
                listeners = new ArrayList<>(LooperMonitor.listeners);
            }
            for (BlockListener listener : listeners) {
                listener.onMessageDispatched(startTime, endTime);
            }
            startTime = -1L;
        }
    }
}
