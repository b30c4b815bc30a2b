package cueinfo;

import static org.junit.Assert.assertEquals;

import android.text.Layout;

import androidx.media3.common.text.Cue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A WebVTT cue's settings turned into the cue that shows. */
@RunWith(RobolectricTestRunner.class)
public class CueSettingsTest {

    @Test
    public void theCueKeepsTheLinePositionSizeAndAlignmentOfItsSettings() {
        CueSettings settings = new CueSettings();
        webvtt.VttCueParser.parseSettings("line:10% position:20% size:50% align:end", settings);
        settings.text = "Hello";
        Cue cue = settings.toBuilder().build();
        assertEquals(0.1f, cue.line, 1e-6f);
        assertEquals(Cue.LINE_TYPE_FRACTION, cue.lineType);
        assertEquals(0.2f, cue.position, 1e-6f);
        assertEquals(0.5f, cue.size, 1e-6f);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, cue.textAlignment);
    }
}
