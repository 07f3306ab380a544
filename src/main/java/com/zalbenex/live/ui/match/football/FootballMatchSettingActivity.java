/*
 * Lets the user set football match preferences: a language, which matches raise event
 * notifications, a red and yellow card switch, and sound and vibration switches for goals and red
 * cards. initViews finds the rows and attaches listeners that write each switch straight to
 * PrefsStore. onClick opens the language picker or the range dialog, and their callbacks save the
 * choice and update the row. initListeners, which relies on the views found in initViews, reads
 * the same keys back to show the saved state and builds the corner kick caption. Language changes
 * and the card switch are also posted on the default EventBus.
 */
package com.zalbenex.live.ui.match.football;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import app.presenter.sport.FootballPresenter;
import com.zalbenex.live.custom.LineControllerView;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;
import config.ConfigBuilder;
import event.LanguageChangedEvent2;
import event.RedAndYellowChangedEvent;
import picker.ChoicePickerView;
import org.greenrobot.eventbus.EventBus;
import listener.Listener;
import views.FootballMatchSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Football match settings screen. Each control writes its value to PrefsStore as soon as it changes,
 * and initListeners reads those keys back to restore the screen.
 */
public class FootballMatchSettingActivity extends MvpActivity<FootballPresenter> implements FootballMatchSettingView, View.OnClickListener {

    /**
     * Rows bound in initViews; the switch rows and the two text rows get their saved values in
     * initListeners.
     */
    private LineControllerView languageView;
    private LineControllerView eventRangeView;
    private LineControllerView redAndYellowView;
    private LineControllerView goalSoundView;
    private LineControllerView goalVibratorView;
    private LineControllerView redCardSoundView;
    private LineControllerView redCardVibratorView;
    private LineControllerView cornerKickView;

    /**
     * Kept in a field rather than a local so the confirm and cancel handlers created inside the
     * picker's layout callback can reach the built instance; it is assigned only after build
     * returns.
     */
    private ChoicePickerView pickerView;

    /**
     * Entry point for other screens; the activity reads no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FootballMatchSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        setTitleText(ResUtils.getContextString(this, R.string.football_match_setting_title));
        languageView = findViewById(R.id.line_language);
        redAndYellowView = findViewById(R.id.line_red_and_yellow);
        eventRangeView = findViewById(R.id.line_event_range);
        goalSoundView = findViewById(R.id.line_goal_sound);
        goalVibratorView = findViewById(R.id.line_goal_vibrator);
        redCardSoundView = findViewById(R.id.line_red_card_sound);
        redCardVibratorView = findViewById(R.id.line_red_card_vibrator);
        cornerKickView = findViewById(R.id.view_corner_kick);

        languageView.setOnClickListener(this);
        eventRangeView.setOnClickListener(this);
        // Each switch saves under its own key on every change, reading the state from the row
        // itself; only the red and yellow card switch also posts an event.
        redAndYellowView.setCheckListener((buttonView, isChecked) -> {
            PrefsStore.getInstance().putBoolean("redAndYellowCard", redAndYellowView.isChecked());
            EventBus.getDefault().post(new RedAndYellowChangedEvent());
        });
        goalSoundView.setCheckListener((buttonView, isChecked) -> {
            PrefsStore.getInstance().putBoolean("goalSound", goalSoundView.isChecked());
        });
        goalVibratorView.setCheckListener((buttonView, isChecked) -> {
            PrefsStore.getInstance().putBoolean("goalVibrator", goalVibratorView.isChecked());
        });
        redCardSoundView.setCheckListener((buttonView, isChecked) -> {
            PrefsStore.getInstance().putBoolean("redCardSound", redCardSoundView.isChecked());
        });
        redCardVibratorView.setCheckListener((buttonView, isChecked) -> {
            PrefsStore.getInstance().putBoolean("redCardVibrator", redCardVibratorView.isChecked());
        });
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.line_language) {
            // List order defines the stored value: the saved string is the chosen index, so index
            // 0 is language_zh, 1 is language_zht and 2 is language_en, the same mapping
            // initListeners reads back.
            List<String> languages = new ArrayList<>();
            languages.add(getString(R.string.language_zh));
            languages.add(getString(R.string.language_zht));
            languages.add(getString(R.string.language_en));
            pickerView = new ConfigBuilder(this, (options1, option2, options3, view) -> {
                String s = languages.get(options1);
                // With a saved value, the row, the store and the event change only when the picked
                // index differs. Example: saved "2" and index 2 picked does nothing; index 1
                // picked saves "1" and posts LanguageChangedEvent2.
                String language = PrefsStore.getInstance().getString("footballLanguage");
                if (!TextUtils.isEmpty(language)) {
                    // 保存的是语言下标
                    if (!String.valueOf(options1).equals(language)) {
                        languageView.setContent(s);
                        PrefsStore.getInstance().putString("footballLanguage", String.valueOf(options1));
                        EventBus.getDefault().post(new LanguageChangedEvent2());
                    }
                } else {
                    // With nothing saved the row already shows language_zh, so picking it only
                    // stores "0" without touching the row or posting an event; any other pick
                    // updates all three.
                    if (getString(R.string.language_zh).equals(s)) {
                        PrefsStore.getInstance().putString("footballLanguage", "0");
                    } else {
                        languageView.setContent(s);
                        PrefsStore.getInstance().putString("footballLanguage", String.valueOf(options1));
                        EventBus.getDefault().post(new LanguageChangedEvent2());
                    }

                }

            })
                    .setCapacity(R.layout.pickerview_choose_language, new Listener() {
                        @Override
                        public void customLayout(View view) {
                            // The custom layout supplies its own buttons; both dismiss the picker,
                            // and only confirm calls returnData first.
                            TextView tvCancel = view.findViewById(R.id.tv_cancel);
                            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
                    })
                    .setCacheEnabled(false)
                    .setDiskEnabled(true)
                    .build();
            // The picker is rebuilt on each click of the row, and its data is set after build and
            // before show.
            pickerView.setData(languages);
            pickerView.show();
        } else if (id == R.id.line_event_range) {
            String all = getString(R.string.match_all);
            String collect = getString(R.string.match_collect_only);
            // Dialog keys 0 and 1 match the values stored under eventNotificationRange.
            SparseArray<String> data = new SparseArray<>();
            data.put(0, all);
            data.put(1, collect);
            DialogUtil.showStringArrayDialog(this, data, new DialogUtil.ItemSelectListener() {
                @Override
                public void onItemSelected(String content, int pos) {
                    // The choice is matched by its text rather than by pos, so the stored int
                    // follows which string was picked.
                    if (all.equals(content)) {
                        PrefsStore.getInstance().putInt("eventNotificationRange", 0);
                        eventRangeView.setContent(all);
                    } else if (collect.equals(content)) {
                        PrefsStore.getInstance().putInt("eventNotificationRange", 1);
                        eventRangeView.setContent(collect);
                    }
                }
            });
        }
    }

    @Override
    protected void initListeners() {

        // Any value other than "1" or "2", including nothing saved, shows language_zh.
        String language = PrefsStore.getInstance().getString("footballLanguage");
        if ("1".equals(language)) {
            languageView.setContent(getString(R.string.language_zht));
        } else if ("2".equals(language)) {
            languageView.setContent(getString(R.string.language_en));
        } else {
            languageView.setContent(getString(R.string.language_zh));
        }


        // Only a stored 1 shows the collect-only text; every other value shows all.
        int range = PrefsStore.getInstance().getInt("eventNotificationRange");
        if (range == 1) {
            eventRangeView.setContent(getString(R.string.match_collect_only));
        } else {
            eventRangeView.setContent(getString(R.string.match_all));
        }

        redAndYellowView.setChecked(PrefsStore.getInstance().getBoolean("redAndYellowCard"));
        goalSoundView.setChecked(PrefsStore.getInstance().getBoolean("goalSound"));
        goalVibratorView.setChecked(PrefsStore.getInstance().getBoolean("goalVibrator"));
        redCardSoundView.setChecked(PrefsStore.getInstance().getBoolean("redCardSound"));
        redCardVibratorView.setChecked(PrefsStore.getInstance().getBoolean("redCardVibrator"));

        // The caption is the tip text followed by the on-the-spot text, and the colour span runs
        // from the end of content1 to the end of the builder, so only the second part gets
        // c_999999. Example: a 10-character tip and a 4-character suffix colour characters 10 to
        // 13.
        String content1 = ResUtils.getContextString(this, R.string.corner_kick_tip);
        int onTheSpotId = R.string.on_the_spot;
        String content2 = ResUtils.getContextString(this, onTheSpotId);
        SpannableStringBuilder builder = new SpannableStringBuilder(content1 + content2);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_999999)),
                content1.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cornerKickView.setName(builder);
    }

    @Override
    protected FootballPresenter createPresenter() {
        return new FootballPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_football_match_setting;
    }
}
