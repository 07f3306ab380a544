package app.live.presenter;

import android.view.View;

import app.core.SessionStore;

import com.zalbenex.live.AppManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Plays SVGA animations one at a time from a queue. The item being played stays at the head until
 * onFinished() or onPause() polls it.
 */
public class SvgaQueuePresenter implements SVGAParser.ParseCompletion, SVGAParser.PlayCallback, SVGACallback {

    private final SVGAImageView view;//需要通过SvgaQueuePresenter对其定义回调，在实现中调用
    private final PriorityQueue<QueueItem> queue;

    public SvgaQueuePresenter(SVGAImageView view) {
        SvgaQueuePresenter self = this;
        // Comparator是一个函数式接口，其核心方法为public int compare(T o1, T o2) 用于排序规则
        queue = new PriorityQueue<>((o1, o2) -> self.compareTime(o1, o2));
        this.view = view;
        this.view.setCallback(this);
    }

    // 播放svga动画
    private void playNext() {
        try {
            // 队列取头部的数据
            QueueItem item = queue.peek();
            if (item == null) {
                return;
            }
            view.setVisibility(View.VISIBLE);
            // This presenter serves as both parse callbacks, so onComplete() receives the parsed entity.
            AppManager.getInstance().getSvgaParser().decodeFromURL(new URL(item.url), this, this);
        } catch (MalformedURLException e) {
            CrashReport.postCatchedException(e);
            queue.poll(); // 无法解析的地址，移出队列并继续播放下一个
            playNext();
        }
    }

    @Override
    public void onFinished() {
        view.stopAnimation();
        view.clear();
        view.setVisibility(View.GONE);
        queue.poll(); // 动画播放结束，取出队列中的头，即自己
        playNext();
    }

    @Override
    public void onPause() {
        view.stopAnimation();
        view.setVisibility(View.GONE);
        queue.poll(); // 动画播放结束，取出队列中的头，即自己
        playNext();
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        view.setVideoItem(svgaVideoEntity);
        view.startAnimation();
    }

    @Override
    public void onStep(int i, double v) {
        // ignore
    }

    @Override
    public void onRepeat() {
        // ignore
    }

    @Override
    public void onPlay(List<? extends File> list) {
        // ignore
    }

    public void enqueue(String url) {
        // When gift animations are blocked, pending items are dropped and the new one is not
        // queued.
        if (SessionStore.isBlockLiveGiftShown()) {
            QueueItem head = queue.poll(); // 正在播放或加载的项保留在头部
            queue.clear();
            if (head != null) {
                queue.add(head);
            }
            return;
        }
        QueueItem item = new QueueItem();
        item.url = url;
        item.time = System.currentTimeMillis();
        queue.add(item); // 添加到队列尾部，并按item中的time从小到大进行排序
        if (view.isAnimating() || queue.size() > 1) { // 如果当前有动画在播放，则直接返回，不需要执行playNext()
            return;
        }
        // Only starts playback here when no item is playing or loading; otherwise onFinished() or
        // onPause() moves on to the next item.
        playNext(); // 否则走到这行代码，播放下一个队列中的数据项
    }

    public void clear() {
        queue.clear();
        view.stopAnimation();
        view.setVisibility(View.GONE);
    }

    private static class QueueItem {
        String url = "";
        Long time = 0L;
    }

    private int compareTime(QueueItem o1, QueueItem o2) {
        return o1.time > o2.time ? 1 : 0;
    }
}
