/*
 * First page of the status pager, which the host titles with the single-score count: it inflates
 * the singer layout and looks up five labels and five VerticalProgress bars paired by ordinal, one
 * to five.
 */
package basketball.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalbenex.live.custom.VerticalProgress;
import com.smallnine.live.R;

import app.base2.BaseLayoutFragment;

public class BasketballStatusSingerFragment extends BaseLayoutFragment implements View.OnClickListener {
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private TextView tvFive;
    private VerticalProgress progressOne;
    private VerticalProgress progressTwo;
    private VerticalProgress progressThree;
    private VerticalProgress progressFour;
    private VerticalProgress progressFive;

    /**
     * Uses an empty arguments Bundle, since the host pager only calls newInstance().
     */
    public static BasketballStatusSingerFragment newInstance() {
        BasketballStatusSingerFragment fragment = new BasketballStatusSingerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Five pairs rather than the gap page's six. Each tvN belongs with the progressN from the same
     * layout.
     */
    @Override
    protected void initData() {
        tvOne = (TextView) findView(R.id.tv_one);
        tvTwo = (TextView) findView(R.id.tv_two);
        tvThree = (TextView) findView(R.id.tv_three);
        tvFour = (TextView) findView(R.id.tv_four);
        tvFive = (TextView) findView(R.id.tv_five);
        progressOne = (VerticalProgress) findView(R.id.progress_one);
        progressTwo = (VerticalProgress) findView(R.id.progress_two);
        progressThree = (VerticalProgress) findView(R.id.progress_three);
        progressFour = (VerticalProgress) findView(R.id.progress_four);
        progressFive = (VerticalProgress) findView(R.id.progress_five);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_data_status_singer;
    }

    /**
     * Nothing runs after view creation. Views are only found in initData.
     */
    @Override
    protected void afterViewCreated() {

    }

    @Override
    public void onClick(View view) {

    }
}
