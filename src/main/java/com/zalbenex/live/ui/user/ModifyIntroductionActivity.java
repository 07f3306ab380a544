/*
 * Edits the personal introduction. It is opened for a result with request code 202 and the current
 * text under the "introduction" extra. On save it returns the edited text under the same key with
 * result code 203, the pair UserInfoActivity checks for.
 */
package com.zalbenex.live.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

/**
 * 修改个人介绍
 */
public class ModifyIntroductionActivity extends BaseActivity {

    /**
     * The second argument is stored as the introduction extra whatever its name.
     */
    public static void start(Activity context, String nickname) {
        Intent intent = new Intent(context, ModifyIntroductionActivity.class);
        intent.putExtra("introduction", nickname);
        context.startActivityForResult(intent, 202);
    }

    private EditText introEdit;

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.title_update_introduction));
        String intro = getIntent().getStringExtra("introduction");

        introEdit = (EditText) this.findViewById(R.id.et_input);
        this.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty only checks length, so blank input is rejected but whitespace-only text
                // is returned.
                if (TextUtils.isEmpty(introEdit.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.hint_input_introduction));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("introduction", introEdit.getText().toString());
                    setResult(203, intent);
                    finish();
                }
            }
        });

        // Prefills the field and puts the cursor at the end; for "Hi" the selection is 2.
        if (!TextUtils.isEmpty(intro)) {
            introEdit.setText(intro);
            introEdit.setSelection(intro.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_introduction;
    }

    /**
     * All listeners are attached in initViews, so nothing is needed here.
     */
    @Override
    protected void initListeners() {

    }
}
