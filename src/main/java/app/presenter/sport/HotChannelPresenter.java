/*
 * Fetches the initial hot match data with the channel code. It splits the answer for the view into
 * the hot match list and the football and basketball channel lists.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.HotChannel;
import com.zalbenex.live.retrofit.BaseObserver;
import views.HotChannelView;

public class HotChannelPresenter extends RxPresenter<HotChannelView> {

    public HotChannelPresenter(HotChannelView view) {
        super(view);
    }

    public void loadHotChannels() {
        subscribeWith2(getApi().getHotMatchInitialList(SessionStore.getChannelCode()), new BaseObserver<HotChannel>() {
            @Override
            public void onSuccess(HotChannel data, String msg) {
                // Null answers are ignored; failures use BaseObserver's default handling.
                if (data != null) {
                    getView().onChannelsLoaded(data.getHotMatchList(),
                            data.getFootballChannelList(), data.getBasketballChannelList());
                }
            }
        });
    }
}
