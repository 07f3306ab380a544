/*
 * Shows the signed-in user's level page. initData asks the presenter for the level list and fills
 * the header from the session user. The presenter later hands the list back through
 * showLevelDifferences, which writes one line per level into fixed text views. The three-column
 * grid below is filled from a placeholder list, so its cells come from the adapter's own layout
 * rather than from data.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SessionStore;
import com.zalbenex.live.adapter.MyLevelAdapter;
import com.zalbenex.live.presenter.user.MyLevelPresenter;
import com.zalbenex.live.model.LevelBean;
import com.zalbenex.live.model.UserBean;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.MyLevelView;
import com.smallnine.live.R;

import java.util.Arrays;
import java.util.List;

public class MyLevelActivity extends MvpActivity<MyLevelPresenter> implements MyLevelView, View.OnClickListener {

    private ImageView avatarView;
    private TextView nameView;
    private TextView levelView;
    private TextView descView;
    private RecyclerView recyclerView;
    private MyLevelAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLevelActivity.class));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLevelDifferences(List<LevelBean> levels) {
        // Each entry's id picks one of seven fixed rows; ids outside 1 to 7 are dropped, and an id
        // that is not a whole number makes parseInt throw.
        for (LevelBean bean : levels) {
            int levelId = Integer.parseInt(bean.getLevelId());
            // The range label is the id and the next one, so id 3 gives "L3 ~ L4", formatted
            // together with that level's level-up value.
            String text = String.format(getString(R.string.level_difference), "L" + levelId + " ~ L" + (levelId + 1), bean.getLevelUp());
            switch (levelId) {
                case 1:
                    ((TextView) findViewById(R.id.tv_level_1)).setText(text);
                    break;
                case 2:
                    ((TextView) findViewById(R.id.tv_level_2)).setText(text);
                    break;
                case 3:
                    ((TextView) findViewById(R.id.tv_level_3)).setText(text);
                    break;
                case 4:
                    ((TextView) findViewById(R.id.tv_level_4)).setText(text);
                    break;
                case 5:
                    ((TextView) findViewById(R.id.tv_level_5)).setText(text);
                    break;
                case 6:
                    ((TextView) findViewById(R.id.tv_level_6)).setText(text);
                    break;
                case 7:
                    ((TextView) findViewById(R.id.tv_level_7)).setText(text);
                    break;
            }
        }
    }

    @Override
    protected MyLevelPresenter createPresenter() {
        return new MyLevelPresenter(this);
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    @Override
    protected void initData() {
        // The request goes out before the header is filled, and its answer arrives separately in
        // showLevelDifferences.
        mvpPresenter.getLevelList();
        //等级信息
        UserBean user = SessionStore.getUserInfo();
        // With no session user the header views keep their layout defaults.
        if (user != null) {
            GlideUtils.loadAvatar(this, user.getAvatar(), avatarView);
            nameView.setText(user.getUser_nickname());
            levelView.setText("L" + user.getExp());
            // The next level is exp plus one, so exp "5" fills the string with 5, the difference
            // and 6; a non-numeric exp throws here.
            descView.setText(String.format(getString(R.string.level_desc), user.getExp(), user.getDifference(), Integer.parseInt(user.getExp()) + 1));
        }
        // Six empty strings give six grid cells, which the layout manager below shows as two rows
        // of three.
        adapter = new MyLevelAdapter(R.layout.item_my_level, Arrays.asList("", "", "", "", "", ""));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
        setTitleText(getString(R.string.user_my_level));
        // These bindings must exist before initData runs, since initData writes into them straight
        // away.
        avatarView = ((ImageView) findViewById(R.id.iv_avatar));
        nameView = ((TextView) findViewById(R.id.tv_name));
        levelView = ((TextView) findViewById(R.id.tv_level));

        descView = ((TextView) findViewById(R.id.tv_desc));
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerview));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    public void onClick(View v) {
    }
}
