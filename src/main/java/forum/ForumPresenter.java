package forum;

import com.google.gson.JsonObject;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import app.base.ValueHolder;
import bbs.BbsUrlBean;

/**
 * Asks the server for the forum address (api/user/bbsUrl) signed for the caller.
 */
public class ForumPresenter extends ValueHolder<ForumView> {

    public ForumPresenter(ForumView view) {
        super(view);
    }

    /** backUrl is the forum page to land on; empty for the forum's start page. */
    public void requestUrl(String backUrl) {
        JsonObject body = new JsonObject();
        body.addProperty("back_url", backUrl);
        subscribeWith2(getApi().getBbsUrl(buildBodyFromGson(body)), new BaseObserver<BbsUrlBean>() {
            @Override
            public void onSuccess(BbsUrlBean bean, String msg) {
                getView().onUrlChanged(bean.getUrl(), backUrl);
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }
        });
    }
}
