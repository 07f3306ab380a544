/*
 * Holds a layout of six labels and six vertical progress bars, and looks each of them up by id in
 * initData. No code here writes a value or a listener into any of them. The click handler and
 * afterViewCreated have empty bodies.
 */
package app.football.stats;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base2.BaseLayoutFragment;

import com.zalbenex.live.custom.VerticalProgress;
import com.smallnine.live.R;

public class FootballDataStatusCornerFragment extends BaseLayoutFragment implements View.OnClickListener {

    /**
     * Each of these fields stays null until initData assigns it.
     */
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private TextView tvFive;
    private TextView tvSix;
    private VerticalProgress progressOne;
    private VerticalProgress progressTwo;
    private VerticalProgress progressThree;
    private VerticalProgress progressFour;
    private VerticalProgress progressFive;
    private VerticalProgress progressSix;

    public static FootballDataStatusCornerFragment newInstance() {
        FootballDataStatusCornerFragment fragment = new FootballDataStatusCornerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds every field to its view by id; any use of these fields before this method runs would
     * find null.
     */
    @Override
    protected void initData() {
        tvOne = (TextView) findView(R.id.tv_one);
        tvTwo = (TextView) findView(R.id.tv_two);
        tvThree = (TextView) findView(R.id.tv_three);
        tvFour = (TextView) findView(R.id.tv_four);
        tvFive = (TextView) findView(R.id.tv_five);
        tvSix = (TextView) findView(R.id.tv_six);
        progressOne = (VerticalProgress) findView(R.id.progress_one);
        progressTwo = (VerticalProgress) findView(R.id.progress_two);
        progressThree = (VerticalProgress) findView(R.id.progress_three);
        progressFour = (VerticalProgress) findView(R.id.progress_four);
        progressFive = (VerticalProgress) findView(R.id.progress_five);
        progressSix = (VerticalProgress) findView(R.id.progress_six);
    }

    /**
     * Required by View.OnClickListener; its body is empty.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_data_status_corner;
    }

    @Override
    protected void afterViewCreated() {

    }
}
