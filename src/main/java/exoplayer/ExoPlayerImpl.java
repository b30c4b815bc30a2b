package exoplayer;

import java.util.BitSet;

/**
 * The player as its internal helpers see it: thread check, commands and timeline access.
 */
public abstract class ExoPlayerImpl {
    public final Commands availableCommands = new Commands();
    public Object period;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public Object shuffleOrder;

    public abstract void checkThread();

    public abstract Object currentTimeline();

    public abstract int currentMediaItemIndex();

    public abstract Object periodPositionFor(Object timeline, int windowIndex, long positionMs);

    /** Available player commands as a set of flag bits. */
    public static final class Commands {
        public final Flags flags = new Flags();
    }

    public static final class Flags {
        public final BitSet bits = new BitSet();
    }
}
