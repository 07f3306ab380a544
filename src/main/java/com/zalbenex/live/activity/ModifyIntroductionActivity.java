package com.zalbenex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

/**
 * Edits the user's introduction and returns it to the caller. Nothing is saved here.
 */
public class ModifyIntroductionActivity extends BaseActivity {
    private EditText introInput;

    public static void start(Activity activity, String intro) {
        Intent intent = new Intent(activity, ModifyIntroductionActivity.class);
        intent.putExtra("introduction", intro);
        // The caller receives result code 203 with the new text under "introduction" for request
        // 202.
        activity.startActivityForResult(intent, 202);
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.title_update_introduction));
        String intro = getIntent().getStringExtra("introduction");
        introInput = findViewById(R.id.et_input);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is rejected, so a 203 result always carries a non-empty introduction.
                if (TextUtils.isEmpty(introInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.hint_input_introduction));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("introduction", introInput.getText().toString());
                setResult(203, intent);
                finish();
            }
        });
        if (!TextUtils.isEmpty(intro)) {
            introInput.setText(intro);
            // Puts the cursor after the existing text.
            introInput.setSelection(intro.length());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_introduction;
    }
}
