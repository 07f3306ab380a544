package defaultpage;

import android.view.LayoutInflater;
import android.view.View;

import app.base2.BaseFragment;

/**
 * The page MatchPageFactory shows for a flag it has no page for (such as "empty_view"): the
 * plain empty view, with nothing to load.
 */
public class DefaultPageFragment extends BaseFragment {

    public static DefaultPageFragment newInstance() {
        return new DefaultPageFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return createEmptyView();
    }
}
