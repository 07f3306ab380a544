package forum;

import android.webkit.WebView;

/**
 * The activity that hosts a ForumWebFragment and builds its web view with the JS modules.
 */
public interface ForumHost {
    WebView getWebView();
}
