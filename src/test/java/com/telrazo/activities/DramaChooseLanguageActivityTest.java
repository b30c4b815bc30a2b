package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language row of the profile tab: the picked language is kept, and the screens come up in it. */
@RunWith(RobolectricTestRunner.class)
public class DramaChooseLanguageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private DramaChooseLanguageActivity open() {
        return Robolectric.buildActivity(DramaChooseLanguageActivity.class, new Intent(app, DramaChooseLanguageActivity.class)).setup().get();
    }

    @Test
    public void pickedLanguageIsKeptAndApplied() {
        // Row 0 is "auto"; row 4 is the fourth code, Japanese.
        open().findViewById(4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ja", app.getSharedPreferences("framework_config", 0).getString("language", null));
        assertEquals("ja", app.getSharedPreferences("drama_shorts_config", 0).getString("content_language", null));
        assertEquals("ja", open().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
