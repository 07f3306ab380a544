package views;

import com.zalbenex.live.model.ConfigurationBean;

/**
 * The settings screen as ConfigPresenter sees it: the loading indicator around the update check,
 * and the configuration that check fetched.
 */
public interface ConfigView {
    /** Shows the loading indicator after the given delay, unless hideLoading comes first. */
    void showLoading(long delayMillis);

    void hideLoading();

    void onConfigLoaded(ConfigurationBean config);
}
