/*
 * Lets the user choose which language basketball match and team names appear in, and stores the
 * choice in the shared "basketballLanguage" preference that the match detail screen reads. The
 * stored value is the picker index as a string: "0" for simplified Chinese, "1" for traditional
 * Chinese, "2" for English. initData shows the current choice, and tapping the language row opens
 * an options picker. A changed choice is saved and a BasketballLanguageChangeEvent is posted on
 * the default EventBus.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalbenex.live.custom.LineControllerView;
import com.zalbenex.live.event.BasketballLanguageChangeEvent;
import com.zalbenex.live.presenter.activity.BasketballMatchSettingPresenter;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.contract.BasketballMatchSettingView;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class BasketballMatchSettingActivity extends MvpActivity<BasketballMatchSettingPresenter> implements BasketballMatchSettingView,
        View.OnClickListener{
    private LineControllerView languageLine;
    private OptionsPickerView pickerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, BasketballMatchSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasketballMatchSettingPresenter createPresenter() {
        return new BasketballMatchSettingPresenter(this);
    }

    @Override
    protected void initData() {

        // Maps the stored code to a label; an unset or unknown value shows simplified Chinese, the
        // same fallback the detail screen uses.
        if ("1".equals(PrefsStore.getInstance().getString("basketballLanguage"))) {
            languageLine.setContent(getString(R.string.language_zht));
        } else if ("2".equals(PrefsStore.getInstance().getString("basketballLanguage"))) {
            languageLine.setContent(getString(R.string.language_en));
        } else {
            languageLine.setContent(getString(R.string.language_zh));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basketball_match_setting;
    }

    @Override
    protected void initView() {
        setTitleBarColor(R.color.c_C41D48);
        setTitleText(ResUtils.getContextString(this, R.string.basketball_match_setting_title));
        languageLine = findViewById(R.id.line_language);
        languageLine.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_language:
                // The order zh, zht, en must match the stored codes, because the picker index
                // options1 is saved directly as the preference value.
                List<String> languages = new ArrayList<>();
                languages.add(getString(R.string.language_zh));
                languages.add(getString(R.string.language_zht));
                languages.add(getString(R.string.language_en));
                com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerViewBuilder = new
                        com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Picking English gives options1 = 2, stored as "2". With a stored
                                // value, the label, preference and event change only when the new
                                // index differs, so re-picking the current language does nothing.
                                String newLanguage = languages.get(options1);
                                String language = PrefsStore.getInstance().getString("basketballLanguage");
                                if (!TextUtils.isEmpty(language)) {
                                    if (!String.valueOf(options1).equals(language)) {
                                        languageLine.setContent(newLanguage);
                                        PrefsStore.getInstance().putString("basketballLanguage", String.valueOf(options1));
                                        org.greenrobot.eventbus.EventBus.getDefault().j(new BasketballLanguageChangeEvent());
                                    }
                                } else {
                                    // With no stored value the default is simplified Chinese, so
                                    // picking it posts no event and just records "0". Any other
                                    // pick is saved and announced.
                                    if (!getString(R.string.language_zh).equals(newLanguage)) {
                                        languageLine.setContent(newLanguage);
                                        PrefsStore.getInstance().putString("basketballLanguage", String.valueOf(options1));
                                        org.greenrobot.eventbus.EventBus.getDefault().j(new BasketballLanguageChangeEvent());
                                    } else {
                                        PrefsStore.getInstance().putString("basketballLanguage", String.valueOf(0));
                                    }
                                }
                            }
                        });
                // Replaces the picker's layout with one that has its own cancel and confirm
                // buttons. These listeners read the pickerView field, which is assigned by build
                // below before the picker can be shown.
                pickerViewBuilder.setLayoutRes(R.layout.pickerview_choose_language, new com.bigkoo.pickerview.listener.CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                                TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.y();
                                        pickerView.f();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.f();
                                    }
                                });
                            }
                        });
                pickerViewBuilder.b(false);
                pickerViewBuilder.d(true);
                // A new picker is built on every tap of the row, replacing the previous one in the
                // field, and is filled with the three labels.
                pickerView = pickerViewBuilder.build();
                pickerView.setPicker(languages);
                pickerView.u();
                break;
        }
    }
}
