package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app installs its crash handler at start: an uncaught exception is written to the crash log, then handed on. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void uncaughtExceptionIsLoggedAndHandedOn() throws Exception {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashHandler.getInstance(), installed);
        List<Throwable> handedOn = new ArrayList<>();
        CrashHandler.defaultHandler = (thread, e) -> handedOn.add(e);
        IllegalStateException crash = new IllegalStateException("crash on purpose");
        installed.uncaughtException(Thread.currentThread(), crash);
        String log = new String(Files.readAllBytes(Paths.get(CrashHandler.getInstance().crashLogPath)), StandardCharsets.UTF_8);
        assertTrue(log.contains("IllegalStateException: crash on purpose"));
        assertEquals(List.of(crash), handedOn);
    }
}
