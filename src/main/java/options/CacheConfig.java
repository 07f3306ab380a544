package options;

import android.content.Context;

import listener.Listener;
import listener.OnOptionsSelectListener;

/**
 * Settings of one options picker, filled by config.ConfigBuilder.
 */
public class CacheConfig {
    /** The kind of picker; 1 is a list of options. */
    public final int type;
    public Context context;
    public OnOptionsSelectListener selectListener;
    /** Layout resource shown above the wheel (0: none), handed to listener once inflated. */
    public int capacity;
    public Listener listener;
    /** Shown as a centred dialog; otherwise the picker sits at the bottom at full width. */
    public boolean cacheEnabled;
    /** A touch outside the picker dismisses it. */
    public boolean diskEnabled = true;

    public CacheConfig(int type) {
        this.type = type;
    }
}
