package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.lifecycle.CrashHandler;
import app.torvetor.item.CommentClickListener;
import app.torvetor.item.ToggleItemView;

import com.welvelix.framework.ui.activity.MiscInfoActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer screen's rows: a toggle is saved in preferences, Send Crash Log shares the crash log, the misc info row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private DeveloperActivity open() {
        return Robolectric.buildActivity(DeveloperActivity.class, new Intent(app, DeveloperActivity.class)).setup().get();
    }

    @Test
    public void debugLogToggleIsSaved() {
        ToggleItemView debugLog = open().findViewById(12);
        debugLog.toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(debugLog.getToggleButtonStatus());
        assertTrue(app.getSharedPreferences("framework_config", 0).getBoolean("debug_enabled", false));
    }

    @Test
    public void toggleRowsCommentTapReachesItsListener() {
        ToggleItemView debugLog = open().findViewById(12);
        boolean[] tapped = {false};
        debugLog.setCommentClickListener(new CommentClickListener() {
            @Override
            public void onClick(View v) {
                tapped[0] = true;
            }
        });
        debugLog.commentView.performClick();
        assertTrue(tapped[0]);
    }

    @Test
    public void sendCrashLogRowSharesTheCrashLog() throws Exception {
        CrashHandler.defaultHandler = (thread, e) -> { };
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash on purpose"));
        open().findViewById(51).performClick();
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri log = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("one.drama.shorts.core.fileProvider", log.getAuthority());
        assertTrue(log.getPath().endsWith("/logs/crash.txt"));
        String text = new String(Files.readAllBytes(Paths.get(CrashHandler.getInstance().crashLogPath)), StandardCharsets.UTF_8);
        assertTrue(text.contains("crash on purpose"));
    }

    @Test
    public void miscInfoRowOpensMiscInfo() {
        open().findViewById(8).performClick();
        assertEquals(MiscInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
