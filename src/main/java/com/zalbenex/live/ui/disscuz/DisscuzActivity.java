/*
 * Hosts a forum web page inside a ForumWebFragment below a status-bar strip. onCreate asks the
 * presenter for a URL with an empty token. onUrlChanged shows the page and keeps the origin URL.
 * showMessage keeps a token and opens login, and a matching login result requests again with that
 * token. The fragment gets WebViews from getWebView, and the status-bar colour and height come
 * through setVolume, seekTo and getCurrentPosition. An unconsumed back key releases the fragment
 * and sends a GET to the origin URL.
 */
package com.zalbenex.live.ui.disscuz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.webview.dsbrige.DWebView;
import com.zalbenex.live.webview.jsapi.impl.Bar;
import com.zalbenex.live.webview.jsapi.impl.Log;
import com.zalbenex.live.util.WindowUtil;
import com.smallnine.live.R;

import app.binding.DiscussBinding;
import ui.control.LifecycleListener;
import ui.control.PlaybackControl;

import drag.DragHelper;

import java.io.IOException;

import forum.ForumHost;
import forum.ForumPresenter;
import forum.ForumView;
import forum.ForumWebFragment;
import forum.UrlEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DisscuzActivity extends MvpActivity<ForumPresenter>
        implements ForumView, LifecycleListener, PlaybackControl, ForumHost {

    private DiscussBinding binding;
    private ForumWebFragment fragment;
    private String url;
    private final UrlEncoder urlEncoder = new UrlEncoder();

    /**
     * Holds the token between showMessage and onActivityResult, so a login result can repeat the
     * request with it.
     */
    private String pendingToken;

    private void addJsApis(DWebView webView) {
        webView.addJavascriptObject(new Bar(this));
        webView.addJavascriptObject(new Log(this));
        webView.addJavascriptObject(new com.zalbenex.live.webview.jsapi.impl.System(this));
    }

    /**
     * A new DWebView with all three script objects is built on every call, filling its parent in
     * both directions.
     */
    private DWebView buildWebView() {
        DWebView webView = new DWebView(this);
        addJsApis(webView);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        return webView;
    }

    public static void start(Context context){
        Intent intent = new Intent(context, DisscuzActivity.class);
        context.startActivity(intent);
    }

    /**
     * The URL is encoded before it goes into the bundle. add, not replace, means each call stacks
     * another "disscuz" fragment, and the field keeps only the newest. commitAllowingStateLoss
     * avoids an exception when this runs after state is saved.
     */
    private void showWebFragment(String url) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("url_key", urlEncoder.encode(url));
        fragment = ForumWebFragment.newInstance(bundle);
        transaction.add(R.id.containerLayout, fragment, "disscuz");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Codes 1001 and -1001 must match the check in onActivityResult, or the retry never happens.
     */
    @Override
    public void showMessage(String token) {
        this.pendingToken = token;
        LoginActivity.startForResult(this, 1001, -1001);
    }

    /**
     * Releases the fragment, so it must be non-null; onKeyDown only calls this after a null check.
     * An empty origin URL sends no request. The response is closed and any failure is ignored.
     */
    public void fetchUrlAsync() {
        fragment.release();
        if (!TextUtils.isEmpty(url)) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            new OkHttpClient().newCall(request).enqueue(new NoOpCallback());
        }
    }

    /**
     * The position value is used as a colour int, and -1 keeps the current colour. Passing false
     * drops the light-status-bar appearance; seekTo is the same with true.
     */
    @Override
    public void setVolume(int position) {
        if (position != -1) {
            binding.statusBar.setBackgroundColor(position);
        }
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
    }

    @Override
    public void seekTo(int index) {
        if (index != -1) {
            binding.statusBar.setBackgroundColor(index);
        }
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * Falls back to BarUtils when WindowUtil reports 0. onAttachedToWindow uses the same rule.
     */
    @Override
    public int getCurrentPosition() {
        int height = WindowUtil.getStatusBarHeight(getWindow());
        if (height == 0) {
            height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        }
        return height;
    }

    @Override
    public void onUrlChanged(String newUrl, String originUrl) {
        showWebFragment(newUrl);
        // The new URL is displayed, while the origin URL is the one fetchUrlAsync requests later.
        this.url = originUrl;
    }

    @Override
    protected View createContentView() {
        binding = DiscussBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a -1001 result for request 1001 retries; any other result, such as a cancelled
        // login, requests nothing.
        if (requestCode == 1001 && resultCode == -1001) {
            presenter.requestUrl(pendingToken);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sizes the strip view to the status-bar height so page content starts below it.
        ViewGroup.LayoutParams params = binding.statusBar.getLayoutParams();
        int statusBarHeight = WindowUtil.getStatusBarHeight(getWindow());
        if (statusBarHeight == 0) {
            statusBarHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        }
        params.height = statusBarHeight;
        binding.statusBar.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first request uses an empty token; a token-bearing request only follows a successful
        // login.
        presenter.requestUrl("");
        // goMainPage can be dragged, sticking on the x axis, and a click finishes the activity.
        new DragHelper.Builder<>(binding.goMainPage)
                .setMode(DragHelper.Mode.STICKY_X)
                .setDragEnabled(true)
                .setListener(null)
                .build();
        binding.goMainPage.setOnClickListener(this::onBackClicked2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first. If it does not consume the back key, fetchUrlAsync runs
        // before the default handling.
        if (fragment != null) {
            // A key the fragment handles goes no further.
            if (fragment.handleKeyDown(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fetchUrlAsync();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void onBackClicked2(View view) {
        finish();
    }

    @Override
    public WebView getWebView() {
        return buildWebView();
    }

    /**
     * Closing the response releases its connection; nothing else is done with it.
     */
    private static final class NoOpCallback implements Callback {

        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            response.close();
        }
    }
}
