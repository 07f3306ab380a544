/*
 * Runs the presenter base class through ValueHolder. One test checks that addSubscription delivers
 * results on the main thread and that the presenter keeps the view it was given. The other checks
 * that release cuts off a request still waiting for data. Both tests poll with a five-second
 * deadline because the subscription takes effect asynchronously.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class RxPresenterTest {

    @Test
    public void resultsArriveOnTheMainThreadForTheHeldView() throws Exception {
        List<String> view = new ArrayList<>();
        ValueHolder<List<String>> presenter = new ValueHolder<>(view);
        TestObserver<String> observer = new TestObserver<>();

        presenter.addSubscription(Observable.just("page"), observer);
        // Robolectric's main looper does not run posted work on its own, so the loop idles it
        // until the value, delivered through the main thread, reaches the observer.
        long deadline = System.currentTimeMillis() + 5000;
        while (observer.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }

        observer.assertValue("page");
        assertSame(Looper.getMainLooper().getThread(), observer.lastThread());
        assertSame(view, presenter.getView());
    }

    @Test
    public void releaseCancelsRequestsStillRunning() {
        ValueHolder<Object> presenter = new ValueHolder<>(new Object());
        PublishSubject<String> pending = PublishSubject.create();
        TestObserver<String> observer = new TestObserver<>();

        // A PublishSubject emits only when told to, so the request stays pending; the wait ends
        // once the subscription has reached it.
        presenter.subscribeWith2(pending, observer);
        long deadline = System.currentTimeMillis() + 5000;
        while (!pending.hasObservers() && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        assertTrue(pending.hasObservers());

        presenter.release();

        assertFalse(pending.hasObservers());
        assertEquals(0, observer.valueCount());
    }
}
