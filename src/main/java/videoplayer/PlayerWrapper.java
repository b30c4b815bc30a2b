package videoplayer;

import java.util.BitSet;

/**
 * A player that knows the window it is in, and the state its controls read: timeline, modes,
 * position and the commands available now.
 */
public interface PlayerWrapper {
    int currentWindowIndex();

    /** Throws when called from a thread other than the player's application thread. */
    void checkThread();

    Commands getAvailableCommands();

    VideoTimeline currentTimeline();

    boolean isPlayingAd();

    int getRepeatMode();

    boolean getShuffleModeEnabled();

    long positionMs();

    long durationMs();

    /** The commands available now, as flag bits indexed by command. */
    final class Commands {
        public final Flags flags = new Flags();
    }

    final class Flags {
        public final BitSet bits = new BitSet();
    }
}
