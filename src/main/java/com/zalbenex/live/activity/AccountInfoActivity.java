/*
 * Shows an account's saved details and passes the same account on when the user confirms. start
 * puts the AccountBean into the "data" extra. initViews reads it back and finds the four text
 * views. initListeners then copies the non-empty bank name, masked card number, name and masked ID
 * card into those views, so it relies on initViews having run first.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbenex.live.model.AccountBean;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

public class AccountInfoActivity extends BaseActivity {

    private TextView bankText;
    private TextView accountNumberText;
    private TextView nameText;
    private TextView idCardText;
    private AccountBean accountBean;

    public static void start(Context context, AccountBean accountBean) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        // The key "data" must match the one initViews reads with getSerializableExtra, or the
        // account arrives as null.
        intent.putExtra("data", accountBean);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        // With no account, every view keeps its layout text; a null or empty field also leaves its
        // view unchanged rather than blanking it.
        if (accountBean != null){
            if (!TextUtils.isEmpty(accountBean.getBank_name())){
                bankText.setText(accountBean.getBank_name());
            }
            if (!TextUtils.isEmpty(accountBean.getCard_number_hide())){
                accountNumberText.setText(accountBean.getCard_number_hide());
            }
            if (!TextUtils.isEmpty(accountBean.getName())){
                nameText.setText(accountBean.getName());
            }
            if (!TextUtils.isEmpty(accountBean.getId_card_hide())){
                idCardText.setText(accountBean.getId_card_hide());
            }
        }
    }

    @Override
    protected void initViews() {
        accountBean = (AccountBean) getIntent().getSerializableExtra("data");
        bankText = findViewById(R.id.tv_bank);
        accountNumberText = findViewById(R.id.tv_account);
        nameText = findViewById(R.id.tv_name);
        idCardText = findViewById(R.id.tv_idcard);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no account there is nothing to pass on, so the tap does nothing.
                if(accountBean!=null){
                    BindAccountActivity.launch(AccountInfoActivity.this, 1,accountBean);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }
}
