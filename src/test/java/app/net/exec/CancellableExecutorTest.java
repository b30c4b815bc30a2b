package app.net.exec;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The executor HTTP tasks run on. */
@RunWith(RobolectricTestRunner.class)
public class CancellableExecutorTest {

    @Test
    public void aSecondTaskRunsWhileTheFirstIsStillRunning() throws InterruptedException {
        CancellableExecutor executor = new CancellableExecutor();
        CountDownLatch secondRan = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                secondRan.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        executor.execute(secondRan::countDown);
        assertTrue(secondRan.await(2, TimeUnit.SECONDS));
    }
}
