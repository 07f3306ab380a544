package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.SessionStore;
import com.zalbenex.live.event.BindAccountEvent;
import com.zalbenex.live.presenter.user.BindAccountPresenter;
import com.zalbenex.live.model.AccountBean;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.util.PathUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.BindAccountView;
import com.smallnine.live.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for binding or changing a bank account. Fields can be prefilled from the passed
 * AccountBean; a successful bind posts BindAccountEvent and closes the screen.
 */
public class BindAccountActivity extends MvpActivity<BindAccountPresenter> implements BindAccountView, View.OnClickListener {

    private int bindType;
    private EditText nameInput, idCardInput, cardNumberInput, bankNameInput;
    private TextView phoneText;
    private EditText codeInput;
    private TextView getCodeText;
    private Handler countdownHandler;
    private int countdown = 60;
    private String defaultCodeText, resendCodeText;
    private AccountBean accountBean;

    /**
     * A type of 0 shows the bind title and any other value shows the change title. The accountBean
     * travels as the "data" extra and may be null.
     */
    public static void launch(Context mContext, int type,AccountBean accountBean) {
        Intent intent = new Intent(mContext, BindAccountActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", accountBean);
        mContext.startActivity(intent);
    }

    @Override
    protected BindAccountPresenter createPresenter() {
        return new BindAccountPresenter(this);
    }

    @Override
    public void onCodeSent(JsonBean json) {
        // The countdown starts only after the server confirms the code was sent. Message 0 runs
        // the first tick immediately.
        getCodeText.setEnabled(false);
        countdownHandler.removeMessages(0);
        countdownHandler.sendEmptyMessage(0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The code is requested for the mobile exactly as stored, including any "-"
                // separated prefix.
                String mobile = SessionStore.getUserInfo().getMobile();
                presenter.getCode(mobile);
                break;
            case R.id.tv_confirm:
                // Checks run in this order and stop at the first empty field, showing its hint.
                // Only emptiness is checked, not format.
                if (TextUtils.isEmpty(bankNameInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.hint_input_bank_name));
                    return;
                }
                if (TextUtils.isEmpty(cardNumberInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.hint_input_bank_card_number));
                    return;
                }
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.hint_input_actual_name));
                    return;
                }
                if (TextUtils.isEmpty(idCardInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.hint_input_id_card));
                    return;
                }
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.please_input_verify_code));
                    return;
                }
                presenter.bindAccount(bankNameInput.getText().toString(),
                        cardNumberInput.getText().toString(),
                        nameInput.getText().toString(),
                        idCardInput.getText().toString(),
                        codeInput.getText().toString());
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initListeners() {
        // Counts the resend button down once per second
        countdownHandler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                // The count is decremented before it is shown, so the first tick reads 59s. After
                // 59 more one-second ticks it reaches 0, the label resets and the count returns to
                // 60 for the next send.
                countdown--;
                if (countdown > 0) {
                    getCodeText.setText(resendCodeText + "(" + countdown + "s)");
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    getCodeText.setText(defaultCodeText);
                    countdown = 60;
                    if (getCodeText != null) {
                        getCodeText.setEnabled(true);
                    }
                }
            }
        };
        if(SessionStore.getUserInfo()!=null){
            String mobile=SessionStore.getUserInfo().getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                // A stored mobile like "prefix-number" shows only the part after the first dash.
                // Without a dash the phone label is left unchanged.
                if (mobile.contains("-")) {
                    String[] array = mobile.split("-");
                    mobile = array[1];
                    phoneText.setText(PathUtils.maskPhone(mobile));
                }
            }
        }
        // Only non-empty values are copied in, so empty fields keep their layout hints.
        if(accountBean!=null){
            if(!TextUtils.isEmpty(accountBean.getBank_name())){
                bankNameInput.setText(accountBean.getBank_name());
            }
            if(!TextUtils.isEmpty(accountBean.getCard_number())){
                cardNumberInput.setText(accountBean.getCard_number());
            }
            if(!TextUtils.isEmpty(accountBean.getName())){
                nameInput.setText(accountBean.getName());
            }
            if(!TextUtils.isEmpty(accountBean.getId_card())){
                idCardInput.setText(accountBean.getId_card());
            }
        }
    }

    @Override
    public void onBindSuccess() {
        ToastUtils.showShortToast(getString(R.string.bind_success));
        // The event is posted before finish() so other screens can refresh the account.
        EventBus.getDefault().post(new BindAccountEvent());
        finish();
    }

    @Override
    protected void initViews() {
        // initData reads accountBean and the views set up here.
        bindType = getIntent().getIntExtra("type", 0);
        // When the "data" extra is absent, accountBean stays null and nothing is prefilled.
        if(getIntent().getSerializableExtra("data")!=null){
            accountBean= (AccountBean) getIntent().getSerializableExtra("data");
        }
        defaultCodeText = ResUtils.getContextString(this, R.string.get_verify_code);
        resendCodeText = ResUtils.getContextString(this, R.string.get_code_again);
        String title;
        if (bindType == 0) {
            title = getString(R.string.title_bind_account);
        } else {
            title = getString(R.string.title_change_account);
        }
        setTitleText(title);
        bankNameInput = (EditText) findViewById(R.id.et_bank);
        cardNumberInput = (EditText) findViewById(R.id.et_account);
        nameInput = (EditText) findViewById(R.id.et_name);
        idCardInput = (EditText) findViewById(R.id.et_idcard);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        getCodeText = (TextView) findViewById(R.id.tv_get_code);
        getCodeText.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void onDestroy() {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
