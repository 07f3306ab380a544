package adapter;

import com.bumptech.glide.RequestManager;
import com.zalbenex.live.model.MatchListBean;

import java.util.List;

import app.match.list.MatchListAdapter;

/**
 * The match rows of the search's match tab when it is opened for matches ("match"): the match
 * lists' rows of MatchListAdapter, which loads its images itself.
 */
public class MatchAdapter extends MatchListAdapter {

    public MatchAdapter(List<MatchListBean> data, RequestManager requestManager) {
        super(data);
    }
}
