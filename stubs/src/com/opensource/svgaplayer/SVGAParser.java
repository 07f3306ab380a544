// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry here serves. It fetches
// and decodes nothing: an animation is known by its address only, handed back on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.util.List;

/** Parses SVGA animations for one context. */
public class SVGAParser {

    /** Told when an animation is ready to play. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);
    }

    /** Told which files an animation plays (the stand-in has none). */
    public interface PlayCallback {
        void onPlay(List<? extends File> files);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /** Hands an animation for this address to the completion, on the main thread. */
    public void decodeFromURL(URL url, ParseCompletion completion, PlayCallback playCallback) {
        mainHandler.post(() -> completion.onComplete(new SVGAVideoEntity(url)));
    }
}
