/*
 * Counts messages in windows of a fixed period. The first message after a reset schedules a report
 * on the main looper; the report logs the count and resets it, so the next message opens a new
 * window. stop cancels a pending report and resets the count.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.os.Handler;
import android.os.Looper;

import com.zalbenex.live.message.ChatMessage2;
import com.zalbenex.live.util.AppLog;

/**
 * Counts the chat lines that arrive in each period and logs how many came, under its name.
 */
public class CounterTimer {

    private final String name;
    private final long periodMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private int count;

    public CounterTimer(String name, long periodMillis) {
        this.name = name;
        this.periodMillis = periodMillis;
    }

    public void recordMessage(ChatMessage2 message) {
        // Post-increment tests the old value, so only the first message of a window schedules;
        // with 1000 ms and messages at 0, 200 and 900 ms, one report at 1000 ms logs 3.
        if (count++ == 0) {
            handler.postDelayed(report, periodMillis);
        }
    }

    public void stop() {
        handler.removeCallbacks(report);
        count = 0;
    }

    private void report() {
        AppLog.debug(name, count + " messages in " + periodMillis + " ms");
        count = 0;
    }
}
