/*
 * Runs XcAccountPresenter against the StandInServer rule for user 10002, who starts with no XC
 * account. The view records every string passed to showXcAccount and counts onBindSuccess calls.
 * The test reads each load and bind outcome from those two fields, in call order, waiting on each
 * before the next step.
 */
package app.vote;

import static org.junit.Assert.assertEquals;

import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.vote.model.VoterInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binding the XC account, as the workspace page's presenter does it against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class XcAccountPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final List<String> shown = new ArrayList<>();
    /**
     * The test waits on this count before the second load, so that load reads the server after the
     * bind has been acknowledged.
     */
    private int bound;

    private final XcAccountView view = new XcAccountView() {
        @Override
        public void onAssistantRoomReady(VoterInfo data) {
        }

        @Override
        public void showXcAccount(String data) {
            shown.add(data);
        }

        @Override
        public void onBindSuccess() {
            bound++;
        }

        @Override
        public void cancelLoading() {
        }

        @Override
        public void postShowLoading() {
        }

        @Override
        public void showLoadingDelayed(long delayMillis) {
        }
    };

    @Test
    public void anUnboundAccountReadsEmptyAndTheBoundOneIsWhatTheNextLoadShows() {
        SessionStore.saveLogin("10002", "token-10002", null);
        XcAccountPresenter presenter = new XcAccountPresenter(view);
        presenter.loadXcAccount();
        Waits.until(() -> shown.size() == 1);
        // An unbound account reads as an empty string, not null.
        assertEquals("", shown.get(0));

        presenter.bindXcAccount("xc-bob");
        // Waiting for the bind before loading again makes the second load return the bound name.
        Waits.until(() -> bound == 1);
        presenter.loadXcAccount();
        Waits.until(() -> shown.size() == 2);
        assertEquals("xc-bob", shown.get(1));
    }
}
