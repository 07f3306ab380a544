/*
 * Loads the headline classifications and passes them to the ThemeView. On a server error or an
 * exception, it passes a new empty list instead. In every outcome that reaches one of these three
 * callbacks, the view receives a non-null list and no error message.
 */
package app.presenter2;

import android.util.Pair;

import com.zalbenex.live.model.ThemeClassifyBean;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import app.view.ThemeView;
import app.base.ValueHolder;
import app.core.SessionStore;

public class ThemePresenter extends ValueHolder<ThemeView> {

    public ThemePresenter(ThemeView v) {
        super(v);
    }

    public void loadThemeClassify() {
        addSubscription(
                getApi().getHeadlineClassifications(SessionStore.getChannelCode()),
                new BaseObserver<List<ThemeClassifyBean>>() {
                    @Override
                    public void onSuccess(List<ThemeClassifyBean> s, String msg) {
                        getView().showThemeClassify(s);
                    }

                    // Drops the error code and message; the view sees only an empty list.
                    @Override
                    public void onServerError(int code, String msg) {
                        getView().showThemeClassify(new ArrayList<ThemeClassifyBean>());
                    }

                    // Same empty-list result as a server error, so the view cannot tell the two
                    // apart.
                    @Override
                    public void onException(Pair<Integer, String> errorPair) {
                        getView().showThemeClassify(new ArrayList<ThemeClassifyBean>());
                    }
                });
    }
}
