/*
 * Fetches the hot match list for the session's channel code and passes it to HotChannelView
 * through the inherited getApi, subscribeWith2 and getView.
 */
package app.related.presenter;

import app.base.ValueHolder;
import app.core.SessionStore;

import com.zalbenex.live.model.HotChannel;
import com.zalbenex.live.retrofit.BaseObserver;

import app.related.view.HotChannelView;

public class HotChannelPresenter extends ValueHolder<HotChannelView> {

    public HotChannelPresenter(HotChannelView view) {
        super(view);
    }

    public void loadHotMatchList() {
        subscribeWith2(getApi().getHotMatchInitialList(SessionStore.getChannelCode()), new BaseObserver<HotChannel>() {
            @Override
            public void onSuccess(HotChannel data, String message) {
                // A null payload returns early, so the view keeps whatever it last showed.
                if (data == null) {
                    return;
                }
                getView().showChannels(data.getHotMatchList());
            }
        });
    }
}
