/*
 * Runs an action at most once per interval, timed with SystemClock.elapsedRealtime. A call runs
 * the action if nothing has run yet, after lock, or once more than intervalMillis has passed.
 * Example with 500 ms: after a run at 1000, a call at 1500 is skipped and a call at 1501 runs.
 */
package app.live;

import android.os.SystemClock;

public class ThrottleRunner {
    private final Runnable action;
    private final long intervalMillis;
    private long lastRunTime;
    private boolean locked;

    public ThrottleRunner(long intervalMilliseconds, Runnable runnable) {
        action = runnable;
        intervalMillis = intervalMilliseconds;
        lastRunTime = 0L;
    }

    public void tryRun() {
        if (locked || lastRunTime == 0L || SystemClock.elapsedRealtime() - lastRunTime > intervalMillis) {
            locked = false;
            lastRunTime = SystemClock.elapsedRealtime();
            if (action != null) action.run();
        }
    }

    public void reset() {
        locked = false;
        lastRunTime = 0L;
    }

    public void lock() {
        locked = true;
    }
}
