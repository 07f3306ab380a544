/*
 * Base activity that subclasses fill in through getLayoutId or createContentView, initData,
 * initViews and initListeners, which onCreate calls in a fixed order after making the status bar
 * transparent. It keeps one reusable progress dialog that can be shown now, posted or shown after
 * a delay, and cancelLoading drops a pending show before dismissing it. Subclasses returning true
 * from shouldInterceptTouch get the soft keyboard hidden when a tap lands outside the focused
 * EditText. On API 34 and above, a screen-capture callback is registered while the activity is
 * resumed and shows or updates a ScreenCaptureDialog.
 */
package com.zalbenex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;

import capture.ScreenCaptureDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.DialogUtil;
import com.smallnine.live.R;

/**
 * 基础Activity封装
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Bound to the looper of the thread that creates the activity, normally the main thread; every
     * queued show runs there.
     */
    protected final Handler handler = new Handler();
    /**
     * A single shared Runnable, so removeCallbacks can cancel any pending show before another is
     * queued.
     */
    private final Runnable showLoadingRunnable = this::showLoading;
    protected View contentView;
    /**
     * Set to this by each setContentView overload and used as the context for both dialogs.
     */
    protected Activity currentActivity;
    private Dialog dialog;
    private ProgressDialog progressDialog;
    private GestureDetectorCompat gestureDetector;
    private ScreenCaptureCallback screenCaptureCallback;

    /**
     * 判断触摸点是否在指定的EditText范围之外
     *
     * @param v     要检查的视图
     * @param point 触摸点坐标PointF
     * @return 视图是EditText且触摸点不在其范围内返回true，否则返回false
     */
    private boolean isTouchInsideEditText(View v, PointF point) {
        // Compares raw screen coordinates with the view's on-screen box, and edges count as
        // outside. For a view at (100,200) sized 300x80, a tap at (50,220) returns true and one at
        // (150,220) returns false.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(point.x > left && point.x < right && point.y > top && point.y < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reached only when shouldInterceptTouch allows it, the detector reports a single tap up
        // and an EditText has focus.
        if (shouldInterceptTouch(ev) && gestureDetector.onTouchEvent(ev) && getCurrentFocus() instanceof EditText) {
            PointF touchPoint = new PointF(ev.getRawX(), ev.getRawY());

            // Posted so the check runs after this event has been dispatched and focus may have
            // moved, which is why focus is read again inside.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    View currentFocus = getCurrentFocus();
                    if (isTouchInsideEditText(currentFocus, touchPoint)) {
                        // 点击在输入框之外时隐藏软键盘
                        KeyboardUtils.hideSoftInput(BaseActivity.this);
                    }
                }
            });
        }
        // The event is always passed on, so the tap still reaches the views.
        return super.dispatchTouchEvent(ev);
    }

    public int getLayoutId() {
        return -1;
    }

    protected View createContentView() {
        return LayoutInflater.from(this).inflate(getLayoutId(), null);
    }

    public boolean shouldInterceptTouch(MotionEvent ev) {
        return false;
    }

    public void cancelLoading() {
        // Removing the pending runnable first stops a posted or delayed show from reopening the
        // dialog after it has been dismissed.
        handler.removeCallbacks(showLoadingRunnable);
        dismissLoading();
    }

    public void dismissLoading() {
        if (isDestroyed()) {
            return;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 通过主线程消息队列显示加载框
     */
    public void postShowLoading() {
        handler.removeCallbacks(showLoadingRunnable);
        handler.post(showLoadingRunnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate, so before any content view is attached.
        setupTransparentStatusBar();
        super.onCreate(savedInstanceState);
        // Screen-capture detection exists only from API 34; below that the callback stays null and
        // is never registered.
        if (Build.VERSION.SDK_INT >= 34) {
            screenCaptureCallback = new ScreenCaptureCallback() {
                @Override
                public void onScreenCaptured() {
                    AppLog.debug("BaseActivity", "screenCaptureCallback");
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("screenCapture");
                    // Looking up by tag lets repeated captures reuse one dialog: a showing dialog
                    // is told about the new capture, and a hidden one is shown again.
                    if (!(fragment instanceof ScreenCaptureDialog)) {
                        ScreenCaptureDialog dialog = new ScreenCaptureDialog();
                        dialog.show(getSupportFragmentManager(), "screenCapture");
                    } else {
                        ScreenCaptureDialog dialog = (ScreenCaptureDialog) fragment;
                        if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                            dialog.onCapturedAgain();
                        } else {
                            dialog.show(getSupportFragmentManager(), "screenCapture");
                        }
                    }
                }
            };
        }

        // initData runs before the content view exists, so views are not yet available there;
        // initViews and initListeners run after setContentView and bindBackButton.
        initData(savedInstanceState);
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        // Goes through the View overload, which sets currentActivity before DialogUtil and the
        // progress dialog use it.
        setContentView(contentView = createContentView());
        dialog = DialogUtil.createLoadingDialog(currentActivity);
        bindBackButton();
        initViews();
        initListeners();
    }

    protected void initData(Bundle savedInstanceState) {

    }

    protected void initListeners() {

    }

    protected void initViews() {

    }

    @Override
    protected void onDestroy() {
        cancelLoading();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home item goes through onBackPressed, while btn_left calls finish
            // directly.
            super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= 34) {
            unregisterScreenCaptureCallback(screenCaptureCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 34) {
            // Paired with the unregister in onPause, so captures are reported only while the
            // activity is in the foreground.
            registerScreenCaptureCallback(getMainExecutor(), screenCaptureCallback);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        currentActivity = this;
    }

    protected void bindBackButton() {
        View btnLeft = findViewById(R.id.btn_left);
        if (btnLeft != null) {
            btnLeft.setOnClickListener(this::onBackClicked);
        }
    }

    public void showLoadingDelayed(long delayMillis) {
        handler.removeCallbacks(showLoadingRunnable);
        handler.postDelayed(showLoadingRunnable, delayMillis);
    }

    protected View createEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
    }

    /**
     * 内容延伸到状态栏下方，状态栏颜色取自主题
     */
    protected void setupTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 布局延伸到状态栏下方，并使用深色状态栏图标
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Resolves the theme's statusBarColor attribute and applies it as the bar colour over the
        // content laid out behind it.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.statusBarColor, typedValue, true);
        getWindow().setStatusBarColor(typedValue.data);
    }


    protected void setTitleText(String title) {
        TextView textView = findViewById(R.id.title);
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void showLoading() {
        if (isDestroyed()) {
            return;
        }
        showLoadingWithMessage(getString(R.string.loading));
    }

    public void showLoadingWithMessage(CharSequence message) {
        if (isDestroyed()) {
            return;
        }
        // The message is set only when the dialog is first created; later calls with other text
        // show the old message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(currentActivity, R.style.ThemeOverlay_AppCompat_Dialog_Alert);
            progressDialog.setMessage(message);
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        currentActivity = this;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        currentActivity = this;
    }

    private void onBackClicked(View view) {
        finish();
    }

    protected View getEmptyView() {
        // Each call inflates a new empty layout; nothing is cached.
        return createEmptyView();
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        // Also drops a pending posted or delayed show, not only a visible dialog.
        cancelLoading();
    }
}
