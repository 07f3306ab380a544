/*
 * Screen for withdrawing balance to a bound bank card. initListeners builds the countdown handler
 * and asks the presenter for the account and the withdraw info, and the presenter answers through
 * showAccount and showWithdrawInfo, then later through startCountdown and onWithdrawSuccess. Taps
 * on the amount and password fields open dialogs whose results fill text views, and confirm checks
 * those values before calling presenter.withdraw. A BindAccountEvent reloads the account, and
 * onDestroy undoes the EventBus registration and pending handler messages.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.SessionStore;
import com.zalbenex.live.event.BindAccountEvent;
import com.zalbenex.live.presenter.user.WithdrawPresenter;
import com.zalbenex.live.ui.mine.MyWalletActivity;
import com.zalbenex.live.model.AccountBean;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.PathUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.WithdrawView;
import com.smallnine.live.R;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends MvpActivity<WithdrawPresenter> implements WithdrawView, View.OnClickListener {

    /**
     * Shows the balance text last given to showWithdrawInfo.
     */
    private TextView diamondCountView;
    private TextView accountView;
    private TextView operateView;
    private TextView withdrawAmountView;
    private TextView pwdView;
    private EditText codeEdit;
    private TextView getCodeView;
    private TextView radioView;
    private TextView amountView;
    private TextView actualAmountView;

    /**
     * Both are loaded in initViews and used by the countdown handler for the button's idle and
     * counting labels.
     */
    private String getVerifyCodeText;
    private String getCodeAgainText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    /**
     * Each message it handles is one countdown tick, and each tick posts the next tick one second
     * later.
     */
    private Handler handler;
    /**
     * Seconds left on the verify-code button; it is reset to 60 when a tick brings it to zero, so
     * the next countdown starts over.
     */
    private int countdown = 60;

    @Override
    public void showMessage(String errorMessage) {

    }

    @Override
    public void startCountdown() {
        // Sends message 0 with no delay, so the first tick shows 59s straight away. The handler is
        // created in initListeners, so this must not run before initListeners.
        getCodeView.setEnabled(false);
        handler.sendEmptyMessage(0);
    }

    /**
     * A value of 0 makes confirm stop with a tip to set a payment password.
     */
    private int payPwdStatus;
    /**
     * Stays null until a non-empty balance arrives, and while it is null every amount typed in the
     * dialog is refused.
     */
    private String balance;
    /**
     * Fraction taken as a fee, used to work out the actual amount shown after an amount is
     * entered.
     */
    private double feeRate;

    @Override
    @SuppressLint("SetTextI18n")
    public void showWithdrawInfo(int payPwdStatus, String balance, double fee_rate) {
        this.payPwdStatus = payPwdStatus;
        // An empty balance keeps the earlier value and the earlier display.
        if (!TextUtils.isEmpty(balance)) {
            this.balance = balance;
            diamondCountView.setText(balance);
        }
        feeRate = fee_rate;
        // The percentage is cut, not rounded: 0.055 becomes 5.500 and then "5%".
        radioView.setText(BigDecimal.valueOf(fee_rate).multiply(new BigDecimal(100)).intValue() + "%");
    }

    @Override
    public void onWithdrawSuccess() {
        ToastUtils.showShortToast(getString(R.string.tip_apply_withdraw_success));
        finish();
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    private AccountBean account;

    @Override
    public void showAccount(AccountBean account) {
        // A null account is ignored and the earlier one is kept; the account kept here decides
        // what the operate button opens.
        if (account != null) {
            this.account = account;
            if (!TextUtils.isEmpty(account.getCard_number())) {
                accountView.setVisibility(View.VISIBLE);
                operateView.setText(getString(R.string.change_bank_account));
                accountView.setText(PathUtils.maskCardNumber(account.getCard_number()));
            } else {
                accountView.setVisibility(View.GONE);
                operateView.setText(getString(R.string.bind_bank_account));
            }
        }
    }

    /**
     * Runs on the main thread and asks the presenter to load the account again, which refreshes
     * the card display through showAccount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindAccountSuccessEvent(BindAccountEvent event) {
        if (event != null) {
            presenter.loadAccount();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // The wallet screen opens only when a session token exists; otherwise the tap does
                // nothing.
                if (!TextUtils.isEmpty(SessionStore.getCurrentToken())) {
                    MyWalletActivity.start(this, 3);
                }
                break;
            case R.id.tv_withdraw_amount:
                // Only digits can be typed, so the content parses as a whole number.
                DialogUtil.showInputDialog(this, getString(R.string.withdraw_amount), "0123456789", new DialogUtil.ConfirmCallback() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(content)) {
                            BigDecimal value = new BigDecimal(content);
                            // Accept only amounts not above the current balance
                            if (!TextUtils.isEmpty(balance) && value.compareTo(new BigDecimal(balance)) < 1) {
                                withdrawAmountView.setText(String.valueOf(value.intValue()));
                                amountView.setText(String.valueOf(value.intValue()));
                                if (feeRate > 0) {
                                    // The actual amount is the value minus the fee, cut to an int:
                                    // 100 at 0.055 gives 100 - 5.5 = 94.5, shown as 94.
                                    actualAmountView.setText(String.valueOf(value.subtract(value.multiply(BigDecimal.valueOf(feeRate))).intValue()));
                                } else {
                                    actualAmountView.setText(String.valueOf(value.intValue()));
                                }
                            } else {
                                ToastUtils.showShortToast(getString(R.string.tip_input_withdraw_amount_fail));
                            }
                        }
                    }
                });
                break;
            case R.id.tv_pwd:
                // The digits entered in the keyboard dialog become the payment password text that
                // confirm sends.
                DialogUtil.showKeyboardDialog(this,
                        getString(R.string.withdraw_amount),
                        null,
                        2,
                        0,
                        "0123456789",
                        new DialogUtil.ConfirmCallback() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                dialog.dismiss();
                                if (!TextUtils.isEmpty(content)) {
                                    pwdView.setText(content);
                                }
                            }
                        });
                break;
            case R.id.tv_operate:
                // Nothing happens before an account has loaded. Without a card number this opens
                // the bind screen, and with one it opens the account info screen.
                if (account != null) {
                    if (TextUtils.isEmpty(account.getCard_number())) {
                        BindAccountActivity.launch(this, 0, account);
                    } else {
                        AccountInfoActivity.start(this, account);
                    }
                }
                break;
            case R.id.tv_get_code:
                // The code goes to the mobile of the stored user; the button is disabled only when
                // the presenter calls startCountdown.
                presenter.sendVerifyCode(SessionStore.getUserInfo().getMobile());
                break;
            case R.id.tv_confirm:
                // The checks run in order, and the first one that fails shows its tip and stops
                // the submit.
                if (payPwdStatus == 0) {
                    ToastUtils.showShortToast(getString(R.string.tip_please_setting_pay_pwd));
                    return;
                }
                if (TextUtils.isEmpty(withdrawAmountView.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.payment_amount_input_hint));
                    return;
                }
                if (TextUtils.isEmpty(pwdView.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.payment_password_input_hint));
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.please_input_verify_code));
                    return;
                }
                // The amount text only ever holds the integer string written by the amount dialog,
                // so it parses as an int here.
                presenter.withdraw(Integer.parseInt(withdrawAmountView.getText().toString()), codeEdit.getText().toString(), pwdView.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This ends the registration made in initViews, so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // A null token clears every pending tick, so no tick touches the views after the
            // screen is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initListeners() {
        // Counts the verification code button down once per second
        handler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                // Trace from 60: ticks 1 to 59 show 59s down to 1s and each posts the next tick,
                // and tick 60 reaches 0, restores the label, resets to 60 and enables the button.
                countdown--;
                if (countdown > 0) {
                    getCodeView.setText(getCodeAgainText + "(" + countdown + "s)");
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    getCodeView.setText(getVerifyCodeText);
                    countdown = 60;
                    if (getCodeView != null) {
                        getCodeView.setEnabled(true);
                    }
                }
            }
        };
        // Both loads report back through showAccount and showWithdrawInfo.
        presenter.loadAccount();
        presenter.loadWithdrawInfo();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        getVerifyCodeText = ResUtils.getContextString(this, R.string.get_verify_code);
        getCodeAgainText = ResUtils.getContextString(this, R.string.get_code_again);
        // This must be paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.user_withdraw));
        TextView rightTitleView = findViewById(R.id.right_title);
        rightTitleView.setText(getString(R.string.charge_detail));
        rightTitleView.setTextSize(17);
        rightTitleView.setTextColor(getResources().getColor(R.color.c_E3AC72));
        TextView tvTip = findViewById(R.id.tv_tip);
        SpannableStringBuilder style = new SpannableStringBuilder(tvTip.getText().toString());
        // Colours characters 7 to 15 of the tip text, so that text must be at least 15 characters
        // long or setSpan throws.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_5D70E3)), 7, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTip.setText(style);
        diamondCountView = findViewById(R.id.tv_diamond_count);
        accountView = findViewById(R.id.tv_account);
        operateView = findViewById(R.id.tv_operate);
        withdrawAmountView = findViewById(R.id.tv_withdraw_amount);
        pwdView = findViewById(R.id.tv_pwd);
        codeEdit = findViewById(R.id.et_code);
        getCodeView = findViewById(R.id.tv_get_code);
        radioView = findViewById(R.id.tv_radio);
        amountView = findViewById(R.id.tv_amount);
        actualAmountView = findViewById(R.id.tv_actual_amount);
        // Every listed view shares onClick, which routes each tap by view id.
        withdrawAmountView.setOnClickListener(this);
        pwdView.setOnClickListener(this);
        operateView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        rightTitleView.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }
}
