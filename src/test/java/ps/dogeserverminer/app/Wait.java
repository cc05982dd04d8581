/*
 * Test helper for Robolectric tests: each loop advances the main looper's clock, then checks the
 * condition, and fails the test once a minute of real time has passed.
 */
package ps.dogeserverminer.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper, 100 ms of its clock at a time, until the condition holds. */
final class Wait {

    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // The check comes after each step, so a condition that already holds still costs one
            // 100 ms step.
            if (condition.getAsBoolean()) {
                return;
            }
            // The real pause gives other threads time to run between looper steps.
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
