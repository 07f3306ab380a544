package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

public class VideoCompletePlayActivity extends BaseActivity {


    private void hideSystemUi() {
        // Sticky immersive mode: hide status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_complete_play;
    }

    @Override
    protected void initViews() {
        // The flags are set once here. With IMMERSIVE_STICKY, bars revealed by a swipe show
        // briefly and then hide again without clearing the flags.
        hideSystemUi();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The URL travels as the "videoUrl" extra, so any reader of the intent must use that key.
     */
    public static void launch(Context context, String uri) {
        Intent intent = new Intent(context, VideoCompletePlayActivity.class);
        intent.putExtra("videoUrl", uri);
        context.startActivity(intent);
    }
}
