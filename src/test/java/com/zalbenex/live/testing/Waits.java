package com.zalbenex.live.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (and its clock) until a condition holds, for at most about five seconds. */
public final class Waits {
    private Waits() {
    }

    /** Idles once before the first check, so a condition that held before the action is not enough. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i == 0 || i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
