/*
 * Checks the ConstraintTrackingKt helpers against a SettableFuture: the first sets failure and the
 * second sets retry. The second returns false on a future the first already completed, so only the
 * first result sticks. It also checks that the tag ends with ConstraintTrkngWrkr.
 */
package work.constraints;

import static org.junit.Assert.*;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import org.junit.Test;

public class ConstraintTrackingTest {

    @Test
    public void eachHelperCompletesTheFutureOnlyOnce() throws Exception {
        SettableFuture<ListenableWorker.Result> first = SettableFuture.create();
        assertTrue(ConstraintTrackingKt.matchesFirstConstraint(first));
        assertFalse(ConstraintTrackingKt.matchesSecondConstraint(first));
        assertEquals(ListenableWorker.Result.failure(), first.get());

        SettableFuture<ListenableWorker.Result> second = SettableFuture.create();
        assertTrue(ConstraintTrackingKt.matchesSecondConstraint(second));
        assertEquals(ListenableWorker.Result.retry(), second.get());
        assertTrue(ConstraintTrackingKt.getTag().endsWith("ConstraintTrkngWrkr"));
    }
}
