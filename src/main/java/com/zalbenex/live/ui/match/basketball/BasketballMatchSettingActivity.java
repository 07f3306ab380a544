/*
 * Lets the user pick the language used for basketball match data. The row shows the language
 * stored under "basketballLanguage", and a tap opens a three-item picker whose row index becomes
 * the stored code. A change of language is saved and announced with a LanguageChangedEvent so
 * other screens can react. The FootballDataPresenter is created but never called in this class.
 */
package com.zalbenex.live.ui.match.basketball;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.presenter.sport.FootballDataPresenter;

import com.zalbenex.live.custom.LineControllerView;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import config.ConfigBuilder;
import event.LanguageChangedEvent;
import listener.Listener;
import picker.ChoicePickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import views.MatchSettingView;

public class BasketballMatchSettingActivity extends MvpActivity<FootballDataPresenter> implements MatchSettingView, View.OnClickListener {

    private LineControllerView lineLanguageView;
    /**
     * Kept as a field so the confirm and cancel buttons in the custom layout can reach the picker.
     */
    private ChoicePickerView<String> pickerView;

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BasketballMatchSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basketball_match_setting;
    }

    @Override
    protected FootballDataPresenter createPresenter() {
        return new FootballDataPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleText(ResUtils.getContextString(this, R.string.basketball_match_setting_title));
        lineLanguageView = findViewById(R.id.line_language);
        lineLanguageView.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        //   0 zh  1 zht 2 en
        if ("1".equals(PrefsStore.getInstance().getString("basketballLanguage"))) {
            lineLanguageView.setContent(getString(R.string.language_zht));
        } else if ("2".equals(PrefsStore.getInstance().getString("basketballLanguage"))) {
            lineLanguageView.setContent(getString(R.string.language_en));
        } else {
            lineLanguageView.setContent(getString(R.string.language_zh));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_language:
                // The list order defines the codes: row 0, 1 and 2 are stored as "0", "1" and "2",
                // matching the check in initListeners.
                List<String> languages = new ArrayList<>();
                languages.add(getString(R.string.language_zh));
                languages.add(getString(R.string.language_zht));
                languages.add(getString(R.string.language_en));
                pickerView = new ConfigBuilder(this, (options1, option2, options3, view) -> {
                        String data = languages.get(options1);
                        String oldLanguage = PrefsStore.getInstance().getString("basketballLanguage");
                        // With a code stored, only a different row updates the view, saves and
                        // posts; with "2" stored, picking row 0 saves "0" and posts the event,
                        // while picking row 2 again does nothing.
                        if (!TextUtils.isEmpty(oldLanguage)) {
                            if (!String.valueOf(options1).equals(oldLanguage)) {
                                lineLanguageView.setContent(data);
                                PrefsStore.getInstance().putString("basketballLanguage", String.valueOf(options1));
                                EventBus.getDefault().post(new LanguageChangedEvent());
                            }
                        } else {
                            // With nothing stored, picking the first language only saves "0": the
                            // row already shows it and the effective language does not change, so
                            // no event is posted. Any other row is shown, saved and announced.
                            if (getString(R.string.language_zh).equals(data)) {
                                PrefsStore.getInstance().putString("basketballLanguage", "0");
                            } else {
                                lineLanguageView.setContent(data);
                                PrefsStore.getInstance().putString("basketballLanguage", String.valueOf(options1));
                                EventBus.getDefault().post(new LanguageChangedEvent());
                            }
                        }
                }).setCapacity(R.layout.pickerview_choose_language, new Listener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm returns the current selection and closes; cancel only
                                // closes, leaving the stored language unchanged.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                }).setCacheEnabled(false)
                        .setDiskEnabled(true)
                        .build();
                pickerView.setPicker(languages);
                pickerView.show();
                break;
        }
    }

}
