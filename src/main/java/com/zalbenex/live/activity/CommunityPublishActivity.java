/*
 * Lets the user write a community post, choose a group, and attach either images or one video with
 * its cover, then passes the post to a ReplayPresenter for publishing. initViews binds the views
 * and the keyboard watcher. initListeners builds the media adapter, whose pick and remove
 * callbacks keep selectedFiles, videoUrl and imageUrl in step with what the grid shows. Confirm
 * takes one of three paths: compress and send the images, send the video plus its cover, or send
 * the text alone. A loading dialog stays up from the start of an upload until the presenter
 * reports onPublished or onPublishFailed, and the emoji button, the input's touch listener and the
 * back key switch between the soft keyboard and the more panel.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.adapter.CommunityPublishAdapter;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;
import com.zalbenex.live.util.ToastUtils;

import app.common.media.ImageCompressor;
import app.keyboard.SoftKeyboardWatcher;
import app.presenter2.ReplayPresenter;

import communityview.CommunityPublishView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunityPublishActivity extends MvpActivity<ReplayPresenter> implements CommunityPublishView, View.OnClickListener {
    private EditText contentInput;
    private LinearLayout bottomLayout;
    private InputMethodManager inputMethodManager;
    private CommunityPublishAdapter adapter;
    private RecyclerView recyclerView;

    private RelativeLayout moreContainer;
    private FragmentManager fragmentManager;
    private TextView groupNameView;

    /**
     * Id of the chosen group, set from the group screen's result; 0 means no group is chosen, and
     * confirm then does nothing.
     */
    private int groupId;
    /**
     * Picked images, held at the same positions as the adapter's items so that removing an item by
     * position drops the matching file.
     */
    private List<File> selectedFiles = new ArrayList<>();
    private List<String> selectedPaths = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Video path and cover path from the video picker; both are reset to empty when the video item
     * is removed, and a non-empty videoUrl blocks image picking.
     */
    private String imageUrl, videoUrl;
    private ImageCompressor imageCompressor;


    @Override
    public int getLayoutId() {
        return R.layout.activity_community_publish;
    }

    @Override
    protected ReplayPresenter createPresenter() {
        return new ReplayPresenter(this);
    }

    /**
     * Hides the panel before showing the keyboard so the panel and the keyboard are not open
     * together.
     */
    private void showKeyboard() {
        moreContainer.setVisibility(View.GONE);
        contentInput.requestFocus();
        inputMethodManager.showSoftInput(contentInput, 0);
    }

    /**
     * Hides the keyboard, then shows the more panel, and focuses the input again because
     * hideInputPanels cleared its focus.
     */
    private void showMorePanel() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        hideInputPanels();
        moreContainer.setVisibility(View.VISIBLE);
        contentInput.requestFocus();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes other than RESULT_OK reach the group check below; the group screen
        // replies with 207.
        if (resultCode == RESULT_OK) {
            return;
        }

        // result code set by the group selection screen
        if (resultCode == 207) {
            // A missing id falls back to 0, which confirm treats as no group chosen.
            groupId = data.getIntExtra("id", 0);
            String groupName = data.getStringExtra("name");
            // An empty name leaves the previous label in place.
            if (!TextUtils.isEmpty(groupName)) {
                groupNameView.setText(groupName);
            }
        }
    }

    /**
     * hide the more panel and input panel
     */
    public void hideInputPanels() {
        inputMethodManager.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);
        contentInput.clearFocus();
        moreContainer.setVisibility(View.GONE);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_select_group) {
            GroupSelectActivity.launch(this);
        } else if (id == R.id.tv_confirm) {
            // With no group chosen, the tap is ignored and no message is shown.
            if (groupId == 0) {
                return;
            }
            // Nothing to post: no images, no video and empty text.
            if (selectedFiles.size() == 0 && TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(contentInput.getText().toString())) {
                return;
            }
            // Images take priority over a video. The video path runs only when both the video and
            // cover paths are set; otherwise the text is published with an empty third argument.
            if (selectedFiles.size() > 0) {
                uploadFiles();
            } else if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(imageUrl)) {
                uploadMedia();
            } else {
                presenter.publishPost(groupId, contentInput.getText().toString(), "");
            }
        } else if (id == R.id.iv_video) {
            // Images and video exclude each other: the video picker is refused once any image is
            // picked, and the image picker once a video is set. adapter stays null until
            // initListeners runs.
            if (selectedFiles.size() > 0) return;
            if (adapter == null) return;
            adapter.openVideoPicker();
        } else if (id == R.id.iv_img) {
            if (!TextUtils.isEmpty(videoUrl)) return;
            if (adapter == null) return;
            adapter.pickRemainingImages();
        } else if (id == R.id.iv_emoji) {
            // Toggles: when the panel is hidden it opens, and when it is shown the keyboard
            // replaces it.
            if (moreContainer.getVisibility() == View.GONE) {
                showMorePanel();
            } else {
                showKeyboard();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (moreContainer.getVisibility() == View.VISIBLE) {
                // Back closes the more panel and brings the keyboard back
                showKeyboard();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /** The picked images are compressed, then uploaded in their order, then published. */
    private void uploadFiles() {
        loadingDialog.show();
        String content = contentInput.getText().toString();
        // Each compressed file is stored at its source index, so the list keeps the pick order
        // even if the callbacks arrive out of order.
        File[] compressed = new File[selectedFiles.size()];
        // The countdown sits in a one-element array so the anonymous callback can decrement it.
        // With three images it goes 3, 2, 1, 0, and only the callback that reaches 0 publishes.
        int[] left = {compressed.length};
        for (int i = 0; i < compressed.length; i++) {
            int index = i;
            imageCompressor.compress(selectedFiles.get(i).getPath(), new ImageCompressor.CompressCallback() {
                @Override
                public void onResult(boolean result, File oldFile, File newFile) {
                    // newFile is stored whatever the result flag says.
                    compressed[index] = newFile;
                    if (--left[0] == 0) {
                        presenter.publishPost(groupId, content, Arrays.asList(compressed));
                    }
                }

                @Override
                public void onStart() {
                }
            });
        }
    }

    /** The video and its cover are uploaded, in that order, then published. */
    private void uploadMedia() {
        // The dialog stays up until onPublished or onPublishFailed dismisses it.
        loadingDialog.show();
        presenter.publishPost(groupId, contentInput.getText().toString(), Arrays.asList(new File(videoUrl), new File(imageUrl)));
    }

    @Override
    protected void initListeners() {
        // The adapter is built here, so the null checks on the picker buttons cover taps made
        // before this runs.
        adapter = new CommunityPublishAdapter(CommunityPublishActivity.this);
        adapter.setMediaPickListener(new CommunityPublishAdapter.MediaPickListener() {
            @Override
            public void onImagesPicked(List<String> paths) {
                for (String path : paths) {
                    selectedFiles.add(new File(path));
                }
                mediaCount += paths.size();
            }

            @Override
            public void onVideoPicked(String videoPath, String coverPath) {
                videoUrl = videoPath;
                imageUrl = coverPath;
            }
        });
        // Three-column vertical grid for the picked media.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        adapter.setItemActionListener(new CommunityPublishAdapter.CommunityItemActionListener() {

            @Override
            public void onItemAction(int position, Object o) {
                // Media type "0" is treated as the image list, so the file at the same position is
                // dropped; any other type clears both the video and cover paths.
                if ("0".equals(adapter.getMediaType())) {
                    selectedFiles.remove(position);
                    mediaCount--;
                } else {
                    imageUrl = "";
                    videoUrl = "";
                }
                adapter.removeItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
        presenter.loadData();

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.upload_loading));
        imageCompressor = new ImageCompressor(getLifecycle());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        contentInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recyclerView);
        bottomLayout = findViewById(R.id.ll_bottom);
        groupNameView = findViewById(R.id.tv_select_group);
        moreContainer = findViewById(R.id.more_container);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.iv_emoji).setOnClickListener(this);
        findViewById(R.id.iv_img).setOnClickListener(this);
        findViewById(R.id.iv_video).setOnClickListener(this);
        groupNameView.setOnClickListener(this);

        // Lifts the bottom bar above the keyboard by setting its bottom margin to the keyboard
        // height, and drops the margin back to 0 when the keyboard hides; the new params keep the
        // bar's current width and height.
        SoftKeyboardWatcher.attachTo(this, new SoftKeyboardWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardHidden(int height) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bottomLayout.getWidth(), bottomLayout.getHeight());
                layoutParams.bottomMargin = 0;
                bottomLayout.setLayoutParams(layoutParams);

            }

            @Override
            public void onKeyboardShown(int height) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bottomLayout.getWidth(), bottomLayout.getHeight());
                layoutParams.bottomMargin = height;
                bottomLayout.setLayoutParams(layoutParams);
            }

        });
        contentInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On touch down the more panel closes and the keyboard opens. Returning false lets
                // the EditText still handle the touch itself, such as placing the cursor.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    moreContainer.setVisibility(View.GONE);
                    contentInput.requestFocus();
                    inputMethodManager.showSoftInput(contentInput, 0);
                }
                return false;
            }
        });

    }

    public static final int[] BITRATES = new int[]{500000, 800000, 1000000, 1200000, 1600000, 2000000, 2500000, 4000000, 8000000};
    /**
     * Count of picked images: the pick callback raises it and image removal lowers it.
     */
    private int mediaCount;

    @Override
    public void onPublished() {
        // On success the dialog closes, a toast is shown and the screen finishes.
        loadingDialog.dismiss();
        ToastUtils.showShortToast(getString(R.string.publish_success));
        finish();
    }

    @Override
    public void onPublishFailed() {
        loadingDialog.dismiss();
    }
}
