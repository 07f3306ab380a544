// Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer), which no registry here
// serves: it holds the address it came from and how long it plays.
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {

    /** How long the stand-in plays any animation, in milliseconds. */
    public static final long DURATION_MS = 1000L;

    private final URL url;

    public SVGAVideoEntity(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }
}
