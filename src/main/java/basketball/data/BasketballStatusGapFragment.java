/*
 * Second page of the status pager: it inflates the gap layout and, in initData, looks up six
 * labels and six VerticalProgress bars that pair up by their shared ordinal name, one to six.
 */
package basketball.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalbenex.live.custom.VerticalProgress;
import com.smallnine.live.R;

import app.base2.BaseLayoutFragment;

public class BasketballStatusGapFragment extends BaseLayoutFragment implements View.OnClickListener {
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

    /**
     * Builds the page with an empty arguments Bundle, and nothing here reads arguments.
     */
    public static BasketballStatusGapFragment newInstance() {
        BasketballStatusGapFragment fragment = new BasketballStatusGapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each tvN pairs with the progressN of the same ordinal, and all twelve ids come from the gap
     * layout.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_data_status_gap;
    }

    /**
     * No work happens after the view is created. All setup is done in initData.
     */
    @Override
    protected void afterViewCreated() {

    }

    @Override
    public void onClick(View v) {

    }
}
