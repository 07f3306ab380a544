/*
 * Holds the picker options in one process-wide instance reached through a lazily initialized
 * holder class. createDefault resets the fields set in initDefaults on that same instance and
 * returns it, so earlier settings are overwritten for everyone holding the reference, while
 * captureStrategy and onSelectedListener keep their old values. The query methods derive
 * media-only and single-selection modes from the stored fields.
 */
package mediapicker;

import com.zhihu.matisse.R;

import java.util.List;
import java.util.Set;

public final class SelectionConfig {

    public Set<kf.b_2> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean countable;
    public int themeId;
    public lf.a_2 imageEngine;
    public vf.c_2 captureStrategy;
    /* 1 单选，0 多选 */
    public int selectionMode;
    /* 1 单选，0 多选 */
    public int imageSelectionMode;
    /* 1 单选，0 多选 */
    public int videoSelectionMode;
    public boolean showPreview;
    public int spanCount;
    public int gridExpectedSize;
    public float thumbnailScale;
    public boolean captureEnabled;
    public boolean autoHideToolbar;
    public boolean originalEnabled;
    public boolean showOriginalSize;
    public boolean originalVisible;
    public int maxSelectable;
    public List<nf.a_2> filters;
    // Orientation restriction, see ActivityInfo.SCREEN_ORIENTATION_*
    public int orientation;
    public vf.a_2 onSelectedListener;

    private SelectionConfig() {
    }

    public static SelectionConfig createDefault() {
        SelectionConfig config = getInstance();
        config.initDefaults();
        return config;
    }

    private void initDefaults() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        countable = false;
        themeId = R.style.Matisse_Zhihu;
        orientation = 0;
        captureEnabled = false;
        selectionMode = 1;
        imageSelectionMode = 0;
        videoSelectionMode = 0;
        filters = null;
        originalEnabled = false;
        spanCount = 3;
        gridExpectedSize = 0;
        thumbnailScale = 0.5f;
        imageEngine = new mf.a_2();
        showPreview = true;
        autoHideToolbar = false;
        originalVisible = false;
        maxSelectable = Integer.MAX_VALUE;
        showOriginalSize = true;
    }

    public static SelectionConfig getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Only -1 counts as no restriction, so the default of 0 set in initDefaults makes this return
     * true.
     */
    public boolean hasOrientation() {
        return orientation != -1;
    }

    public boolean isGifOnly() {
        // Gif-only needs an exact set match, whereas image-only and video-only accept any subset.
        // All three are false unless mediaTypeExclusive is set and mimeTypeSet is non-null.
        return mediaTypeExclusive && mimeTypeSet != null && kf.b_2.ofGif().equals(mimeTypeSet);
    }

    /**
     * An empty mimeTypeSet also satisfies containsAll, so an empty set makes both isImageOnly and
     * isVideoOnly true at once.
     */
    public boolean isImageOnly() {
        return mediaTypeExclusive && mimeTypeSet != null && kf.b_2.ofImage().containsAll(mimeTypeSet);
    }

    public boolean isVideoOnly() {
        return mediaTypeExclusive && mimeTypeSet != null && kf.b_2.ofVideo().containsAll(mimeTypeSet);
    }

    /**
     * Capture turns single selection off entirely. Otherwise selectionMode 1, or both image and
     * video modes at 1, make it single. With the defaults (selectionMode 1, capture off) this
     * returns true.
     */
    public boolean isSingleSelection() {
        return !captureEnabled && (selectionMode == 1
                || (imageSelectionMode == 1 && videoSelectionMode == 1));
    }

    /**
     * The JVM initializes the holder class on the first call to get, so the instance is created
     * lazily and only once.
     */
    private static final class SingletonHolder {
        private static final SelectionConfig INSTANCE = new SelectionConfig();

        static SelectionConfig get() {
            return INSTANCE;
        }
    }

}
