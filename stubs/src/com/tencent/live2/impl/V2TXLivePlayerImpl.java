// Stand-in for the Tencent LiteAV live player (com.tencent.live2.impl), whose native libraries
// can't load here. It decodes nothing: it records what it was asked to play on its render view
// (TXCloudVideoView), and whether video and audio run.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl {

    private TXCloudVideoView renderView;
    private String url;
    private boolean videoRunning;
    private boolean audioRunning;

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
        videoRunning = true;
        audioRunning = true;
        show();
        return 0;
    }

    public int stopPlay() {
        url = null;
        videoRunning = false;
        audioRunning = false;
        show();
        return 0;
    }

    public int pauseVideo() {
        videoRunning = false;
        show();
        return 0;
    }

    public int resumeVideo() {
        videoRunning = url != null;
        show();
        return 0;
    }

    public int pauseAudio() {
        audioRunning = false;
        return 0;
    }

    public int resumeAudio() {
        audioRunning = url != null;
        return 0;
    }

    private void show() {
        if (renderView != null) {
            renderView.showStream(url, videoRunning && audioRunning);
        }
    }
}
