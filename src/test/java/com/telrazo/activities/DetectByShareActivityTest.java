package com.telrazo.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Text shared to the app: the first url in it is found, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class DetectByShareActivityTest {
    @Test
    public void findsTheUrlInSharedText() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Watch this https://open.app/open_drama?drama_id=9 now");
        assertTrue(Robolectric.buildActivity(DetectByShareActivity.class, share).setup().get().isFinishing());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Get url: https://open.app/open_drama?drama_id=9")));
    }
}
