package exoplayer;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.q1_2;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The window playback moves on to when the playing item leaves the playlist. */
@RunWith(RobolectricTestRunner.class)
public class PlayerInternalTest {

    @Test
    public void removingTheLastShuffledItemWithRepeatAllWrapsToTheFirstShuffledItem() {
        PlaylistTimeline old = new PlaylistTimeline(Arrays.asList("a", "b", "c"), new q1_2(new int[] {2, 1, 0}, new Random(1)));
        PlaylistTimeline now = new PlaylistTimeline(Arrays.asList("b", "c"), new q1_2(new int[] {1, 0}, new Random(1)));
        assertEquals(1, PlayerInternal.resolveNextWindowIndex(null, null, Player.REPEAT_MODE_ALL, true, "a", old, now));
    }
}
