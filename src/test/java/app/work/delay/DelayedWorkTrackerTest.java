/*
 * Tests DelayedWorkTracker against a fake scheduler and a fake launcher that both write into one
 * shared events list, so each test checks the exact order of delays, cancels and stop calls. The
 * fake scheduler keeps only the last runnable it was given, and the first test runs that runnable
 * by hand to fire the timeout.
 */
package app.work.delay;

import static org.junit.Assert.*;

import androidx.work.RunnableScheduler;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DelayedWorkTrackerTest {
    /**
     * Mixed log in call order: Long delays, the strings "cancel" or "cancel-other", then the token
     * and the reason passed to stopWork.
     */
    private final List<Object> events = new ArrayList<>();
    private Runnable scheduled;

    private final RunnableScheduler scheduler = new RunnableScheduler() {
        @Override
        public void scheduleWithDelay(long delayInMillis, Runnable runnable) {
            scheduled = runnable;
            events.add(delayInMillis);
        }

        @Override
        public void cancel(Runnable runnable) {
            // Records "cancel" only when the runnable passed is the one last scheduled, so a
            // cancel of any other runnable shows up as "cancel-other".
            events.add(runnable == scheduled ? "cancel" : "cancel-other");
        }
    };

    private final WorkLauncher launcher = new WorkLauncher() {
        @Override
        public void startWork(StartStopToken token, WorkerParameters.RuntimeExtras extras) {
        }

        @Override
        public void stopWork(StartStopToken token, int reason) {
            events.add(token);
            events.add(reason);
        }
    };

    private final StartStopToken token = new StartStopToken(new WorkGenerationalId("work", 0));

    @Test
    public void stopsTheWorkWhenTheTimeoutPasses() {
        new DelayedWorkTracker(scheduler, launcher).schedule(token);
        // With the two-argument constructor the expected delay is 90 minutes, that is 5,400,000
        // ms.
        assertEquals(TimeUnit.MINUTES.toMillis(90), events.get(0));
        scheduled.run();
        assertSame(token, events.get(1));
        assertEquals(WorkInfo.STOP_REASON_TIMEOUT, events.get(2));
    }

    @Test
    public void cancelRemovesThePendingStopOnce() {
        DelayedWorkTracker tracker = new DelayedWorkTracker(scheduler, launcher, 500);
        tracker.cancel(token); // unknown token: nothing happens
        tracker.schedule(token);
        tracker.cancel(token);
        tracker.cancel(token);
        // Only the middle cancel reaches the scheduler: the first comes before any schedule, and
        // the third comes after the pending stop was already removed.
        assertEquals(List.of(500L, "cancel"), events);
    }
}
