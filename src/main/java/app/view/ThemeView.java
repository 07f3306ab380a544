package app.view;

import com.zalbenex.live.model.ThemeClassifyBean;

import java.util.List;

import app.base2.ActivityCallback;

/**
 * View of the theme pager (app.news.ThemeTabFragment): receives the headline categories, an empty
 * list when they could not be loaded.
 */
public interface ThemeView extends ActivityCallback {
    void showThemeClassify(List<ThemeClassifyBean> themes);
}
