/*
 * Receives the splash presenter's results: configuration loaded, app entry, fallback, no network,
 * or channel ready.
 */
package splash;

import com.zalbenex.live.model.ConfigurationBean;

import app.base2.ActivityCallback;

public interface SplashView extends ActivityCallback {

    void showConfiguration(ConfigurationBean configurationBean);

    void enterApp();

    void showFallback();

    void showNoNetwork();

    void onChannelReady();
}
