// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry here serves.
package com.opensource.svgaplayer;

import android.content.Context;

/** Parses SVGA animations for one context. */
public class SVGAParser {

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
