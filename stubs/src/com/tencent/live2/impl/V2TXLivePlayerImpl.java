// Stand-in for the Tencent LiteAV live player (com.tencent.live2.impl), whose native libraries
// can't load here. It decodes nothing: it records what it was asked to play on its render view
// (TXCloudVideoView).
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl {

    private TXCloudVideoView renderView;
    private String url;

    public V2TXLivePlayerImpl(Context context) {
    }

    public int setCacheParams(float minTime, float maxTime) {
        return 0;
    }

    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        return 0;
    }

    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        show();
        return 0;
    }

    public int startPlay(String url) {
        this.url = url;
        show();
        return 0;
    }

    public int stopPlay() {
        url = null;
        show();
        return 0;
    }

    public int pauseVideo() {
        return 0;
    }

    public int resumeVideo() {
        return 0;
    }

    public int pauseAudio() {
        return 0;
    }

    public int resumeAudio() {
        return 0;
    }

    private void show() {
        if (renderView != null) {
            renderView.showStream(url);
        }
    }
}
