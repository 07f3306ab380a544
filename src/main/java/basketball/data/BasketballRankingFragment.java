/*
 * Fragment for the basketball ranking tab: it inflates its layout, looks up the ranking
 * RecyclerView during lazy load, and creates a BestRightDetailPresenter that reports back through
 * BestRightDetailView, which this fragment implements.
 */
package basketball.data;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import app.base2.LazyFragment;
import app.presenter.sport.BestRightDetailPresenter;
import views.BestRightDetailView;

public class BasketballRankingFragment extends LazyFragment<BestRightDetailPresenter> implements BestRightDetailView {
    private RecyclerView rvRanking;

    public static BasketballRankingFragment newInstance() {
        BasketballRankingFragment fragment = new BasketballRankingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_data_ranking;
    }

    @Override
    protected void onPostLoad() {
    }

    @Override
    protected void onLazyLoad() {
        rvRanking = (RecyclerView) findView(R.id.rv_ranking);
    }

    /**
     * The fragment passes itself, so presenter results come back through its BestRightDetailView
     * methods.
     */
    @Override
    protected BestRightDetailPresenter createPresenter() {
        return new BestRightDetailPresenter(this);
    }
}
