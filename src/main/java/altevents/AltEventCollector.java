package altevents;

import java.util.concurrent.CopyOnWriteArrayList;

import holder.LoadInfo;
import holder.PeriodId;
import queue.QueueTracker;

/** Collects load events of a media source and hands each to its listeners. */
public class AltEventCollector {
    /** Told each load of a source. */
    public interface LoadListener {
        void onLoad(Integer windowIndex, PeriodId periodId, LoadInfo loadInfo);
    }

    public final CopyOnWriteArrayList<LoadListener> listeners = new CopyOnWriteArrayList<>();
    /** The tracker of the player's media period queue, and the player it reports for. */
    public final QueueTracker queueTracker = new QueueTracker();
    public Object player;

    public void addListener(LoadListener listener) {
        listeners.add(listener);
    }

    public void dispatchLoad(Integer windowIndex, PeriodId periodId, LoadInfo loadInfo) {
        for (LoadListener listener : listeners) {
            listener.onLoad(windowIndex, periodId, loadInfo);
        }
    }
}
