/*
 * Shows and edits football match settings, every one of them stored in PrefsStore: display
 * language, notification range, and switches for card, goal and red-card alerts. initView binds
 * the rows and attaches switch listeners that write each switch straight to its key. initData
 * fills the rows from the stored values. Language is chosen from a three-row picker and stored as
 * its index string, and the range from a two-item dialog stored as 0 or 1. Only the red-and-yellow
 * switch and a language change send events.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bigkoo.pickerview.view.a;
import com.zalbenex.live.custom.LineControllerView;
import com.zalbenex.live.event.FootballLanguageChangedEvent;
import com.zalbenex.live.event.FootballSettingChangedEvent;
import com.zalbenex.live.mvp.presenter.FootballMatchSettingPresenter;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.contract.FootballMatchSettingView;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class FootballMatchSettingActivity extends MvpActivity<FootballMatchSettingPresenter>
        implements FootballMatchSettingView, View.OnClickListener {

    private LineControllerView languageView, redAndYellowView, eventRangeView, goalSoundView,
            goalVibratorView, redCardSoundView, redCardVibratorView, cornerKickView;
    private a pickerView;

    /**
     * Takes no extras, since every value the screen shows is read from PrefsStore.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FootballMatchSettingActivity.class));
    }

    @Override
    protected FootballMatchSettingPresenter createPresenter() {
        return new FootballMatchSettingPresenter(this);
    }

    @Override
    protected void initData() {
        // The stored language is an index string that matches the picker order in onClick. "1"
        // shows language_zht and "2" shows language_en. Any other value, including an empty or
        // unset one, falls back to language_zh.
        if ("1".equals(PrefsStore.getInstance().getString("footballLanguage"))) {
            languageView.setContent(getString(R.string.language_zht));
        } else if ("2".equals(PrefsStore.getInstance().getString("footballLanguage"))) {
            languageView.setContent(getString(R.string.language_en));
        } else {
            languageView.setContent(getString(R.string.language_zh));
        }

        // 1 means collected matches only; 0 or any other stored int shows all matches.
        if (PrefsStore.getInstance().getInt("eventNotificationRange") == 1) {
            eventRangeView.setContent(getString(R.string.match_collect_only));
        } else {
            eventRangeView.setContent(getString(R.string.match_all));
        }

        redAndYellowView.setChecked(PrefsStore.getInstance().getBoolean("redAndYellowCard"));
        goalSoundView.setChecked(PrefsStore.getInstance().getBoolean("goalSound"));
        goalVibratorView.setChecked(PrefsStore.getInstance().getBoolean("goalVibrator"));
        redCardSoundView.setChecked(PrefsStore.getInstance().getBoolean("redCardSound"));
        redCardVibratorView.setChecked(PrefsStore.getInstance().getBoolean("redCardVibrator"));

        // The corner-kick row name joins the two strings and greys only the second part. If strOne
        // has 10 characters and strTwo has 4, the span covers 10 to 14. SPAN_EXCLUSIVE_EXCLUSIVE
        // stops text inserted at either edge from taking the colour.
        String strOne = ResUtils.getContextString(this, R.string.corner_kick_tip);
        String strTwo = ResUtils.getContextString(this, R.string.on_the_spot);
        SpannableStringBuilder builder = new SpannableStringBuilder(strOne + strTwo);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color
                .c_999999));
        builder.setSpan(redSpan, strOne.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cornerKickView.setName(builder);
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.c_C41D48);
        setTitleText(ResUtils.getContextString(this, R.string.football_match_setting_title));
        languageView = findViewById(R.id.line_language);
        redAndYellowView = findViewById(R.id.line_red_and_yellow);
        eventRangeView = findViewById(R.id.line_event_range);
        goalSoundView = findViewById(R.id.line_goal_sound);
        goalVibratorView = findViewById(R.id.line_goal_vibrator);
        redCardSoundView = findViewById(R.id.line_red_card_sound);
        redCardVibratorView = findViewById(R.id.line_red_card_vibrator);
        cornerKickView = findViewById(R.id.view_corner_kick);

        // Only the language and range rows open choosers. The other rows are switches, handled
        // through setCheckListener.
        languageView.setOnClickListener(this);
        eventRangeView.setOnClickListener(this);

        redAndYellowView.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the row's current checked state. This is the only switch that also sends
                // FootballSettingChangedEvent; the four sound and vibration switches below just
                // save their own key.
                PrefsStore.getInstance().putBoolean("redAndYellowCard",
                        redAndYellowView.isChecked());
                org.greenrobot.eventbus.c.c().j(new FootballSettingChangedEvent());
            }
        });

        goalSoundView.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsStore.getInstance().putBoolean("goalSound",
                        goalSoundView.isChecked());
            }
        });

        goalVibratorView.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsStore.getInstance().putBoolean("goalVibrator",
                        goalVibratorView.isChecked());
            }
        });

        redCardSoundView.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsStore.getInstance().putBoolean("redCardSound",
                        redCardSoundView.isChecked());
            }
        });

        redCardVibratorView.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsStore.getInstance().putBoolean("redCardVibrator",
                        redCardVibratorView.isChecked());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_football_match_setting;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_language:
                // The order here sets the stored index: 0 is language_zh, 1 is language_zht and 2
                // is language_en, matching what initData reads back.
                final List<String> languages = new ArrayList<>();
                languages.add(getString(R.string.language_zh));
                languages.add(getString(R.string.language_zht));
                languages.add(getString(R.string.language_en));

                /**
                 * 语言选择器
                 */
                com.bigkoo.pickerview.b.a pvOptions = new com.bigkoo.pickerview.b.a(this, new
                        com.bigkoo.pickerview.d.d_2() {
                            @Override
                            public void a(int options1, int options2, int options3, View v) {
                                String currentLanguage = languages.get(options1);
                                String languageoldstr = PrefsStore.getInstance()
                                        .getString("footballLanguage");

                                // When a language was stored before, a choice is saved and
                                // announced only if its index differs. With "2" stored, picking
                                // row 0 stores "0", updates the row and sends
                                // FootballLanguageChangedEvent, while picking row 2 again does
                                // nothing.
                                if (!TextUtils.isEmpty(languageoldstr)) {
                                    if (!String.valueOf(options1).equals(languageoldstr)) {
                                        languageView.setContent(currentLanguage);
                                        PrefsStore.getInstance().putString(
                                                "footballLanguage", options1 + "");
                                        org.greenrobot.eventbus.c.c().j(new FootballLanguageChangedEvent());
                                    }
                                } else {
                                    // With nothing stored, picking language_zh only records "0"
                                    // and sends no event, since the row already shows that default
                                    // from initData. Any other choice is shown, saved and
                                    // announced. The match is by text, so it depends on the list's
                                    // first string.
                                    if (getString(R.string.language_zh).equals(currentLanguage)) {
                                        PrefsStore.getInstance().putString(
                                                "footballLanguage", 0 + "");
                                    } else {
                                        languageView.setContent(currentLanguage);
                                        PrefsStore.getInstance().putString(
                                                "footballLanguage", options1 + "");
                                        org.greenrobot.eventbus.c.c().j(new FootballLanguageChangedEvent());
                                    }
                                }
                            }
                        });

                // Confirm and cancel reach the picker through the field, which is assigned just
                // below once the builder has finished.
                pvOptions.c(R.layout.pickerview_choose_language, new com.bigkoo.pickerview.d.a
                        () {
                    @Override
                    public void a(View v) {
                        //自定义布局中的控件初始化及事件处理
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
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

                pvOptions.b(false);
                pvOptions.d(true);

                // Replaced on every tap, so the layout's buttons always act on the newest picker.
                FootballMatchSettingActivity.this.pickerView = pvOptions.a();
                this.pickerView.z(languages);
                this.pickerView.u();
                break;
            case R.id.line_event_range:
                String allStr = getString(R.string.match_all);
                String onlyCollect = getString(R.string.match_collect_only);

                // Keys 0 and 1 line up with the values stored under "eventNotificationRange".
                SparseArray<String> items = new SparseArray<>();
                items.put(0, allStr);
                items.put(1, onlyCollect);

                DialogUtil.show(this, items, new DialogUtil.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(String value, int position) {
                        // The choice is matched by its text rather than its position, then stored
                        // as 0 or 1 and shown on the row. A value that matches neither string
                        // changes nothing.
                        if (allStr.equals(value)) {
                            PrefsStore.getInstance().putInt("eventNotificationRange", 0);
                            eventRangeView.setContent(allStr);
                        } else if (onlyCollect.equals(value)) {
                            PrefsStore.getInstance().putInt("eventNotificationRange", 1);
                            eventRangeView.setContent(onlyCollect);
                        }
                    }
                });
                break;
        }
    }
}
