package com.zalbenex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

/**
 * Edits the nickname and returns it to the caller without saving anything itself.
 */
public class ModifyNickNameActivity extends BaseActivity {
    private TextView nameView;
    private EditText nickInput;

    public static void start(Activity activity, String nickname) {
        Intent intent = new Intent(activity, ModifyNickNameActivity.class);
        intent.putExtra("nickname", nickname);
        // The caller receives result code 201 with the new name under "nickname" for request 200.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.title_update_nickname));
        String nickname = getIntent().getStringExtra("nickname");
        nameView = findViewById(R.id.tv_name);
        nickInput = findViewById(R.id.et_input);

        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is rejected, so a 201 result always carries a non-empty name.
                if (TextUtils.isEmpty(nickInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.empty_input_nickname));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("nickname", nickInput.getText().toString());
                setResult(201, intent);
                finish();
            }
        });
        if (!TextUtils.isEmpty(nickname)) {
            // The current name is only displayed. The input field starts empty.
            nameView.setText(nickname);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }
}
