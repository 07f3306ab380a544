/*
 * Base for the pin variants shown inside a PinView. The constructor inflates the variant's layout
 * through the abstract createView and finds the system message container inside it. showMessage
 * shows a message in that container and schedules its hiding on a main-looper Handler.
 * cancelPending clears the handler and stops animatorSet, and onPause and onResume pause and
 * resume animatorSet.
 */
package com.zalbenex.live.widget.pin;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SizeUtils;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.util.LinkUtils;
import com.smallnine.live.R;

/**
 * 聊天室置顶视图基类
 * 用于显示聊天室顶部的置顶消息或系统消息
 */
public abstract class BasePinView implements PinController {
    protected PinView pinView;
    protected final int margin = SizeUtils.dp2px(4);
    /**
     * Bound to the main looper, so hideRunnable always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            systemMessageLayout.setVisibility(View.GONE);
        }
    };
    protected View rootView;
    protected final SystemMessageLayout systemMessageLayout;
    AnimatorSet animatorSet;

    /**
     * 构造函数
     */
    public BasePinView(PinView pinView) {
        // pinView is set before createView runs, because a subclass's createView may read it
        // through getPinContext.
        this.pinView = pinView;
        rootView = createView(pinView);
        systemMessageLayout = findView(R.id.pin_system_message_container);
    }


    /**
     * 将文本中的换行符替换为空格
     */
    protected String flattenText(CharSequence source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // "\r\n" is replaced first so a CRLF pair becomes one space, not two; "a\r\nb" becomes "a
        // b".
        return source.toString().replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
    }

    /**
     * 取消所有待处理的操作
     */
    public void cancelPending() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
        // A null token removes every pending callback on this handler, including a scheduled hide.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 显示系统消息
     */
    public void showMessage(ChatMessage message, int duration) {
        // 先移除之前的隐藏回调，防止正在显示的消息被提前隐藏
        handler.removeCallbacks(hideRunnable);
        systemMessageLayout.setVisibility(View.VISIBLE);
        // Half the given duration goes to each switch animation; 1000 gives 500 ms.
        systemMessageLayout.setDuration((duration / 2));
        systemMessageLayout.setSystemMessage(message);
        // The container hides 5000 ms after the latest call, whatever duration is passed; each
        // call restarts that wait.
        handler.postDelayed(hideRunnable, (5 * 1000));
    }

    /**
     * 查找视图
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // result is assigned.
        return (T) rootView.findViewById(id);
    }

    /**
     * 创建视图
     */
    abstract View createView(ViewGroup parent);

    /**
     * 获取置顶视图上下文
     */
    protected Context getPinContext() {
        return pinView.getContext();
    }

    /**
     * 用链接工具打开文本内容
     */
    protected void copyText(Context context, Object text) {
        if (text == null) {
            return;
        }

        // Null does nothing; otherwise the trimmed text goes to LinkUtils.openUrlInBrowser.
        LinkUtils.openUrlInBrowser(context, text.toString().trim());
    }

    /**
     * 视图暂停时执行
     */
    @Override
    public void onPause(LifecycleOwner owner) {
        if (animatorSet != null && animatorSet.isRunning()) {
            // Only a running set is paused.
            animatorSet.pause();
        }
    }

    /**
     * 视图恢复时执行
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        if (animatorSet != null && animatorSet.isStarted()) {
            // isStarted stays true while paused, so a set paused in onPause is resumed here.
            animatorSet.resume();
        }
    }
}
