/*
 * Builds a bottom text input sheet, hosted as a DialogFragment, for posting a comment or a reply
 * to a VideoPagerActivity host. onCreateDialog stores the context, anchors the window at the
 * bottom at full width, and then initViews reads "type" and "cid" and wires the views. Sending
 * hands the text to the host only when it is a VideoPagerActivity, with cid for type 1 and null
 * otherwise, and clears the field afterwards. The emoji button switches between the keyboard and
 * moreContainer. The image button notifies one of three other activity types.
 */
package app.comment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zalbenex.live.activity.CommunityCommentActivity;
import com.zalbenex.live.activity.LiveMovingCommentActivity;
import com.zalbenex.live.activity.VideoPagerActivity;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

public class VideoCommentInputDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener{
    private EditText inputEditText;
    private InputMethodManager inputMethodManager;
    private LinearLayout imageContainer;
    private RelativeLayout moreContainer;
    private FragmentManager fragmentManager;
    private ImageView imageView,videoView;
    private Context context;
    private Integer cid;
    private int type;

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(@NonNull Dialog dialog) {
        // The arguments are required here. getInt yields 0 for a missing key, so a missing "type"
        // sends with a null id and a missing "cid" becomes 0.
        type=getArguments().getInt("type");
        cid=getArguments().getInt("cid");
        // This uses the context field, which onCreateDialog assigns before calling this method.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputEditText = dialog.findViewById(R.id.et_input);
        imageView=dialog.findViewById(R.id.iv_img);
        videoView=dialog.findViewById(R.id.iv_video);
        moreContainer=dialog.findViewById(R.id.more_container);
        imageContainer=dialog.findViewById(R.id.ll_img);
        View sendTv = dialog.findViewById(R.id.tv_send);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a toast and stops here; text made only of whitespace is not
                // caught.
                if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                    ToastUtils.showShortToast(getActivity().getString(R.string.tip_input_chat_msg_empty));
                    return;
                }
                // If the host is not a VideoPagerActivity, nothing is sent, yet the field is still
                // cleared below.
                if (type==1){
                    if(getActivity() instanceof VideoPagerActivity){
                        ((VideoPagerActivity)getActivity()).sendComment(inputEditText.getText().toString(),cid);
                    }

                }else{
                    if(getActivity() instanceof VideoPagerActivity){
                        ((VideoPagerActivity)getActivity()).sendComment(inputEditText.getText().toString(),null);
                    }

                }

                // Clearing keeps the sheet open for the next entry and removes any views added to
                // the image container.
                inputEditText.setText("");
                imageContainer.removeAllViews();
            }
        });
        inputEditText.requestFocus();
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN closes the panel and raises the keyboard. Returning false leaves the
                // EditText's normal touch handling in place.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    moreContainer.setVisibility(View.GONE);
                    inputEditText.requestFocus();
                    inputMethodManager.showSoftInput(inputEditText, 0);
                }
                return false;
            }
        });
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // A back event with repeat count 0 dismisses the sheet. Returning false lets the default
        // key handling continue.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 按下返回键时关闭弹窗
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
        imageView.setOnClickListener(this);
        dialog.findViewById(R.id.iv_emoji).setOnClickListener(this);
    }

    /**
     * Anchors the window at the bottom at full width and content height. SOFT_INPUT_STATE_VISIBLE
     * requests the keyboard when the window takes focus.
     */
    private void configureWindow(@NonNull Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 设置宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置高度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    /**
     * hideInputMethod sets moreContainer to GONE, so the panel is shown only after that call.
     * Focus is then requested again because hideInputMethod cleared it.
     */
    private void showMoreContainer() {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        hideInputMethod();
        imageContainer.setVisibility(View.GONE);
        moreContainer.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
    }
    /**
     * Leaves neither the keyboard nor the panel showing, and takes focus off the field.
     */
    public void hideInputMethod() {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        inputEditText.clearFocus();
        moreContainer.setVisibility(View.GONE);
    }
    /**
     * Closes the panel first and then gives the field focus, so that showSoftInput has a focused
     * target.
     */
    private void showInputMethod() {
        moreContainer.setVisibility(View.GONE);
        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, 0);
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Works as a toggle: when the panel is GONE, a press opens it and hides the keyboard; when
        // it is visible, a press closes it and shows the keyboard.
        switch (v.getId()){
            case R.id.iv_emoji:
                if (moreContainer.getVisibility() == View.GONE) {
                    showMoreContainer();
                } else {
                    showInputMethod();
                }
                break;


            // Each known host type gets its own callback before the keyboard and image container
            // appear. Other hosts see no change.
            case R.id.iv_img:
                if(getActivity() instanceof HeadlineDetailActivity){
                    ((HeadlineDetailActivity)getActivity()).onInputDismiss();
                    showInputMethod();
                    imageContainer.setVisibility(View.VISIBLE);
                }else if(getActivity() instanceof LiveMovingCommentActivity){
                    ((LiveMovingCommentActivity)getActivity()).onCommentSent();
                    showInputMethod();
                    imageContainer.setVisibility(View.VISIBLE);
                }else if(getActivity() instanceof CommunityCommentActivity){
                    ((CommunityCommentActivity)getActivity()).onCommentSuccess();
                    showInputMethod();
                    imageContainer.setVisibility(View.VISIBLE);
                }
                break;

        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog;
        // The context must be set before initViews, which reads it to get the input method
        // service.
        context = getContext();
        dialog = new Dialog(getContext(), R.style.dialog2);
        dialog.setContentView(R.layout.dialog_video_comment_text_input);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        configureWindow(dialog);
        initViews(dialog);
        return dialog;
    }
}
