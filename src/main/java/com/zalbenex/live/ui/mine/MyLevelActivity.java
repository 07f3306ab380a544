/*
 * Shows the signed-in user's level card and the experience needed between levels. `initViews`
 * caches the views. `initListeners` asks `LevelPresenter` for level data, fills the header from
 * `SessionStore` and sets up a two-column grid of placeholder items. The presenter answers through
 * `showLevels`, which writes each level's range text into one of eight fixed text views.
 */
package com.zalbenex.live.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SessionStore;
import app.live.adapter.LevelAdapter;

import views.LevelView;

import com.zalbenex.live.model.LevelBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.presenter.user.LevelPresenter;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import java.util.Arrays;
import java.util.List;

public class MyLevelActivity extends MvpActivity<LevelPresenter> implements LevelView, View.OnClickListener {
    /**
     * These view fields are set in `initViews`; `initListeners` and `showLevels` need them set
     * first.
     */
    private ImageView avatarView;
    private TextView nameView, levelView, descView;
    private RecyclerView recyclerView;
    private LevelAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLevelActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLevels(List<LevelBean> levelBeans) {
        // Each bean's `getLevelId()` must be a numeric string; a non-numeric id throws
        // `NumberFormatException` out of this method.
        for (LevelBean levelBean : levelBeans) {
            int level = Integer.parseInt(levelBean.getLevelId());
            // For example, a level id of "3" gives "L3 ~ L4". That string and `getLevelUp()` fill
            // the two slots of `level_difference`.
            String levelStr = "L" + level + " ~ " + "L" + ( level + 1);
            String content = String.format(getString(R.string.level_difference), levelStr, levelBean.getLevelUp());

            // Levels 1 to 8 each map to a fixed text view; any other level is skipped without
            // error. A repeated level overwrites the same view.
            switch (level) {
                case 1:
                    ((TextView) findViewById(R.id.tv_level_1)).setText(content);
                    break;
                case 2:
                    ((TextView) findViewById(R.id.tv_level_2)).setText(content);
                    break;
                case 3:
                    ((TextView) findViewById(R.id.tv_level_3)).setText(content);
                    break;
                case 4:
                    ((TextView) findViewById(R.id.tv_level_4)).setText(content);
                    break;
                case 5:
                    ((TextView) findViewById(R.id.tv_level_5)).setText(content);
                    break;
                case 6:
                    ((TextView) findViewById(R.id.tv_level_6)).setText(content);
                    break;
                case 7:
                    ((TextView) findViewById(R.id.tv_level_7)).setText(content);
                    break;
                case 8:
                    ((TextView) findViewById(R.id.tv_level_8)).setText(content);
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    @Override
    protected void initListeners() {
        // This only starts the request; the level texts arrive later through `showLevels`.
        presenter.loadLevels();
        UserInfo userInfo = SessionStore.getUserInfo();
        // With no session user the header keeps its layout defaults, but the grid is still set up
        // below.
        if (userInfo != null) {
            GlideUtils.loadProfile(this, userInfo.getAvatar(), avatarView);
            nameView.setText(userInfo.getUserNickname());
            int level = 0;

            // If `getExp()` throws `NumberFormatException`, `level` stays 0 and the label reads
            // "L0". The description then passes 1 as the next level.
            try {
                level = userInfo.getExp();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // For example, a value of 4 shows "L4".
            levelView.setText("L" + level);
            // level_desc gets the current experience, difference and the next level. For example,
            // level 4 passes 5 as the third argument.
            descView.setText(String.format(getString(R.string.level_desc), userInfo.getCurrentExp(), userInfo.getDifference(), level + 1));
        }

        // Six empty strings give six placeholder cells; with two columns they form three rows.
        adapter = new LevelAdapter(R.layout.item_my_level, Arrays.asList("", "", "", "", "", ""));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.user_my_level));

        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        levelView = findViewById(R.id.tv_level);
        descView = findViewById(R.id.tv_desc);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    protected LevelPresenter createPresenter() {
        // The presenter gets this activity as its `LevelView`, so its results come back to
        // `showLevels`.
        return new LevelPresenter(this);
    }

    @Override
    public void onClick(View v) {
    }
}
