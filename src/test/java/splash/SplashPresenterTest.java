/*
 * Runs SplashPresenter against the server rule, with a SplashView that records in order what the
 * presenter shows. start() is expected to obtain the channel code first. Only after that first
 * entry does the test call loadConfiguration(), then it checks both the recorded sequence and what
 * SessionStore has kept.
 */
package splash;

import static org.junit.Assert.assertEquals;

import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Polled with Waits.until, so its size marks how far start-up has got.
     */
    private final List<String> shown = new ArrayList<>();

    private final SplashView view = new SplashView() {
        @Override
        public void showConfiguration(ConfigurationBean configurationBean) {
            shown.add("configuration news=" + configurationBean.getNews());
        }

        @Override
        public void enterApp() {
            shown.add("enter");
        }

        @Override
        public void showFallback() {
            shown.add("fallback");
        }

        @Override
        public void showNoNetwork() {
            shown.add("no network");
        }

        @Override
        public void onChannelReady() {
            // Reads the channel back from SessionStore, so the entry shows what was stored, not
            // just that the callback ran.
            shown.add("channel " + SessionStore.getChannelCode());
        }

        // The loading callbacks record nothing, since the test checks only what is shown.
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
    public void startUpFetchesTheChannelCodeThenItsConfigurationAndKeepsBoth() {
        SplashPresenter presenter = new SplashPresenter(view);

        presenter.start();
        Waits.until(() -> !shown.isEmpty());
        // Called only once start's entry appears, so the configuration request follows the channel
        // code.
        presenter.loadConfiguration();
        Waits.until(() -> shown.size() == 2);

        // The stand-in gives 127.0.0.1 the channel HW02, whose configuration turns news on.
        assertEquals(List.of("channel HW02", "configuration news=1"), shown);
        assertEquals("HW02", SessionStore.getSavedChannelCode());
        // The configuration is also kept as JSON, read back once the copy in memory is gone.
        SessionStore.setConfig(null);
        assertEquals("2", SessionStore.getConfig().getRegisterWay());
        assertEquals(1, SessionStore.getConfig().getNews());
    }
}
