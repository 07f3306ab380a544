/*
 * Goal-distribution page hosted as page 0 of FootballStatsFragment's pager. It is built through
 * newInstance, and initData binds eight VerticalProgress bars and eight TextView labels from its
 * layout. The other lifecycle overrides do no work.
 */
package app.football.stats;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base2.BaseLayoutFragment;
import com.zalbenex.live.custom.VerticalProgress;
import com.smallnine.live.R;

public class GoalStatsFragment extends BaseLayoutFragment implements View.OnClickListener {

    /**
     * Bars and labels pair by number: progressOne goes with labelOne, and so on through Eight,
     * following the layout's matching ids.
     */
    private VerticalProgress progressOne;
    private VerticalProgress progressTwo;
    private VerticalProgress progressThree;
    private VerticalProgress progressFour;
    private VerticalProgress progressFive;
    private VerticalProgress progressSix;
    private VerticalProgress progressSeven;
    private VerticalProgress progressEight;
    private TextView labelOne;
    private TextView labelTwo;
    private TextView labelThree;
    private TextView labelFour;
    private TextView labelFive;
    private TextView labelSix;
    private TextView labelSeven;
    private TextView labelEight;

    /**
     * Attaches an empty arguments bundle, as the parent fragment's factory does.
     */
    public static GoalStatsFragment newInstance() {

        GoalStatsFragment fragment = new GoalStatsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

        // Binds all sixteen views by id; any later code that fills the bars depends on this having
        // run.
        labelOne = ((TextView) findView(R.id.tv_one));
        labelTwo = ((TextView) findView(R.id.tv_two));
        labelThree = ((TextView) findView(R.id.tv_three));
        labelFour = ((TextView) findView(R.id.tv_four));
        labelFive = ((TextView) findView(R.id.tv_five));
        labelSix = ((TextView) findView(R.id.tv_six));
        labelSeven = ((TextView) findView(R.id.tv_seven));
        labelEight = ((TextView) findView(R.id.tv_eight));
        progressOne = ((VerticalProgress) findView(R.id.progress_one));
        progressTwo = ((VerticalProgress) findView(R.id.progress_two));
        progressThree = ((VerticalProgress) findView(R.id.progress_three));
        progressFour = ((VerticalProgress) findView(R.id.progress_four));
        progressFive = ((VerticalProgress) findView(R.id.progress_five));
        progressSix = ((VerticalProgress) findView(R.id.progress_six));
        progressSeven = ((VerticalProgress) findView(R.id.progress_seven));
        progressEight = ((VerticalProgress) findView(R.id.progress_eight));
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the eight progress bars and labels bound below.
        return R.layout.fragment_football_data_status_goal;
    }

    @Override
    protected void afterViewCreated() {

    }

    @Override
    public void onClick(View v) {
    }
}
