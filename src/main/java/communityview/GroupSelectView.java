package communityview;

import com.zalbenex.live.model.ThemeClassifyBean;

import java.util.List;

/**
 * View of the group picker (app.presenter2.ResultPresenter): the groups a post can go into.
 */
public interface GroupSelectView {
    void showGroups(List<ThemeClassifyBean> groups);
}
