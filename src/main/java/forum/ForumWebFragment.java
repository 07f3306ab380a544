package forum;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import web.BasicWebClient;
import web.LoggingWebChromeClient;

/**
 * Shows the forum page in the web view its ForumHost builds; the address comes encoded (UrlEncoder)
 * under "url_key". Back goes back in the page's history first.
 */
public class ForumWebFragment extends Fragment {

    private WebView webView;

    public static ForumWebFragment newInstance(Bundle bundle) {
        ForumWebFragment fragment = new ForumWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        webView = ((ForumHost) requireActivity()).getWebView();
        webView.setWebViewClient(new BasicWebClient());
        webView.setWebChromeClient(new LoggingWebChromeClient());
        webView.loadUrl(new UrlEncoder().decode(requireArguments().getString("url_key", "")));
        return webView;
    }

    /** True when the key went back one page in the forum. */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Destroys the web view and its JS modules; later calls do nothing. */
    public void release() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
