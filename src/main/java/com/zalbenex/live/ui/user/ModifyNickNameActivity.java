/*
 * Edits the nickname. start opens it for a result with request code 200; createIntent builds the
 * same intent and leaves the launch to the caller. The current name is shown in tvName while the
 * input field starts empty. A non-empty input comes back under "nickname" with result code 201.
 */
package com.zalbenex.live.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.binding.ActivityModifyNicknameBinding;

import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

/**
 * 修改昵称
 */
public class ModifyNickNameActivity extends BaseActivity {

    public static void start(Activity context, String nickname) {
        Intent intent = new Intent(context, ModifyNickNameActivity.class);
        intent.putExtra("nickname", nickname);
        context.startActivityForResult(intent, 200);
    }

    public static Intent createIntent(Activity context, String name) {
        Intent intent = new Intent(context, ModifyNickNameActivity.class);
        intent.putExtra("nickname", name);
        return intent;
    }

    private ActivityModifyNicknameBinding binding;

    @Override
    protected View createContentView() {
        // initViews and onSaveClick read binding, so they rely on this inflation having happened
        // first.
        binding = ActivityModifyNicknameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.title_update_nickname));
        String name = getIntent().getStringExtra("nickname");
        this.findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
        // The old name is only shown as text; the user types the new one into etInput.
        binding.tvName.setText(name);
    }

    private void onSaveClick(View view) {
        // Empty input shows a toast and the screen stays open with no result set.
        if (TextUtils.isEmpty(binding.etInput.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.empty_input_nickname));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("nickname", binding.etInput.getText().toString());
        setResult(201, intent);
        finish();
    }
}
