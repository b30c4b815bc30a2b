package altplayer;

import altevents.AltEventCollector;

// Core of the alternative player: holds the collector of its events.
public final class AltPlayerCore {
    public final AltEventCollector collector;

    public AltPlayerCore(AltEventCollector collector) {
        this.collector = collector;
    }
}
