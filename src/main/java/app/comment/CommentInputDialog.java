/*
 * Builds a bottom-anchored text input sheet, hosted as a DialogFragment, for posting a comment or
 * a reply. onCreateDialog creates the Dialog, sizes it through configureWindow and then wires the
 * views in initViews, which reads the "type" and "cid" arguments. The send button passes the text
 * to whichever of three known host activities is showing, adding cid only when type is 1, and then
 * clears the field. The emoji button switches between the soft keyboard and moreContainer, and
 * each helper hides one before showing the other.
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
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

public class CommentInputDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener{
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
        // The arguments must be set before the dialog is created. Bundle.getInt returns 0 for a
        // missing key, so an absent "type" takes the type-0 path (image button shown, null id
        // sent) and an absent "cid" becomes 0.
        type=getArguments().getInt("type");
        cid=getArguments().getInt("cid");
        // Reading the context field here works only because onCreateDialog assigns it before it
        // calls this method.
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
                // Only an empty string is rejected with a toast; text made only of spaces passes
                // and is sent.
                if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                    ToastUtils.showShortToast(getActivity().getString(R.string.tip_input_chat_msg_empty));
                    return;
                }
                // Type 1 sends cid with the text and every other type sends null. If the host is
                // none of the three activities checked, no call is made, but the field is still
                // cleared below.
                if (type==1){
                if(getActivity() instanceof LiveMovingCommentActivity){
                    ((LiveMovingCommentActivity)getActivity()).sendComment(inputEditText.getText().toString(),cid);
                }else if(getActivity() instanceof HeadlineDetailActivity){
                    ((HeadlineDetailActivity)getActivity()).sendComment(inputEditText.getText().toString(),cid);
                }else if(getActivity() instanceof CommunityCommentActivity){
                    ((CommunityCommentActivity)getActivity()).sendComment(inputEditText.getText().toString(),cid);
                }
                }else{
                    if(getActivity() instanceof LiveMovingCommentActivity){
                        ((LiveMovingCommentActivity)getActivity()).sendComment(inputEditText.getText().toString(),null);
                    }else if(getActivity() instanceof HeadlineDetailActivity){
                        ((HeadlineDetailActivity)getActivity()).sendComment(inputEditText.getText().toString(),null);
                    }else if(getActivity() instanceof CommunityCommentActivity){
                        ((CommunityCommentActivity)getActivity()).sendComment(inputEditText.getText().toString(),null);
                    }
                }

                // Clearing after dispatch keeps the dialog open for another entry and drops any
                // views added to the image container.
                inputEditText.setText("");
                imageContainer.removeAllViews();
            }
        });
        inputEditText.requestFocus();
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the field while the panel is open swaps the panel back out for the
                // keyboard. Returning false lets the EditText still handle the touch itself, for
                // example to place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    moreContainer.setVisibility(View.GONE);
                    inputEditText.requestFocus();
                    inputMethodManager.showSoftInput(inputEditText, 0);
                }
                return false;
            }
        });
        // Returning false for every key leaves the EditText's own key handling unchanged.
        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // Only a back event with repeat count 0 dismisses, so auto-repeats of a held back key are
        // ignored. Returning false still lets the dialog's default key handling run.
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
        // The image button is offered only for type 0. Type 1 and any other value hide it.
        if (type==0){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Pins the window to the bottom at full width and content height. SOFT_INPUT_STATE_VISIBLE
     * asks for the keyboard when the window gains focus, which matches the focus request made in
     * initViews.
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
     * hideInputMethod also sets moreContainer to GONE, so the panel must be made visible after
     * that call and not before it. Focus is requested again afterwards because hideInputMethod
     * clears it.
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
     * Hides the keyboard, takes focus off the field and closes the panel, leaving neither of them
     * shown.
     */
    public void hideInputMethod() {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        inputEditText.clearFocus();
        moreContainer.setVisibility(View.GONE);
    }
    private void showInputMethod() {
        moreContainer.setVisibility(View.GONE);
        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, 0);
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The visibility check makes the emoji button a toggle. For example, the first press with
        // the panel GONE opens the panel and hides the keyboard, and a second press closes the
        // panel and brings the keyboard back.
        switch (v.getId()){
            case R.id.iv_emoji:
                if (moreContainer.getVisibility() == View.GONE) {
                    showMoreContainer();
                } else {
                    showInputMethod();
                }
                break;


            // The host activity is notified through a method that differs for each activity type,
            // and then the keyboard and image container are shown. For any other host, nothing
            // happens.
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
        // The context is stored before initViews because initViews fetches the input method
        // service through this field.
        context = getContext();
        dialog = new Dialog(getContext(), R.style.dialog2);
        dialog.setContentView(R.layout.dialog_comment_text_input);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        configureWindow(dialog);
        initViews(dialog);
        return dialog;
    }
}
