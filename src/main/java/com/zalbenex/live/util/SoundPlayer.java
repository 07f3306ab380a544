package com.zalbenex.live.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * 提示音播放，使用 SoundPool 播放短音效。
 *
 */
public class SoundPlayer {

    /**
     * One pool shared by the whole process, created on first use, with at most one stream playing
     * at a time.
     */
    private static SoundPool soundPool;

    /**
     * Sample ids already loaded into the pool, keyed by raw resource id.
     */
    private static final SparseIntArray loadedSounds = new SparseIntArray();

    /**
     * 播放指定 raw 资源的提示音（仅声音）。
     *
     */
    public static void playSound(Context context, int rawResId) {
        if (soundPool == null) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attr = new AudioAttributes.Builder();
            attr.setLegacyStreamType(AudioManager.STREAM_RING);
            builder.setAudioAttributes(attr.build());
            soundPool = builder.build();
            // Loading is asynchronous, so a sample plays once this listener hears it loaded.
            soundPool.setOnLoadCompleteListener(SoundPlayer::playWhenLoaded);
        }
        int cached = loadedSounds.get(rawResId);
        if (cached != 0) {
            soundPool.play(cached, 1, 1, 1, 0, 1);
            return;
        }
        // rawResId 不能为 R.id.xxx，应使用 R.raw.xxx
        loadedSounds.put(rawResId, soundPool.load(context, rawResId, 1));
    }

    private static void playWhenLoaded(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the sample loaded. On any other status nothing plays.
        if (status == 0) {
            // Plays at full volume on both channels, with priority 1, no loop and normal rate.
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
        }
    }
}
