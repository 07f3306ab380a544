package app.base;

import com.alibaba.fastjson.e_2;
import com.google.gson.n_2;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.ApiStores;
import com.zalbenex.live.util.RequestUtils;

import functions.ResultConsumer;

import io.reactivex.l_2;

import java.util.Map;

import mainthread.MainScheduler;

import observers.ResultObserver;

import okhttp3.c0_2;

import schedulers.IoScheduler;

public class RxPresenter {
    private io.reactivex.disposables.a_2 disposables;

    /**
     * Work is subscribed on the io scheduler and results arrive on the main thread. The
     * subscription is passed to getDisposables() so that clearDisposables can reach it.
     */
    public <T> void subscribeTo(l_2<T> observable, ResultConsumer<T> observer) {
        getDisposables().b(observable.subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(observer));
    }

    public <T> void subscribeWith2(l_2<T> observable, ResultObserver<T> observer) {
        getDisposables().b(observable.subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribeWith(observer));
    }

    /**
     * Created on first use, so a presenter that never subscribes never allocates one.
     */
    public io.reactivex.disposables.a_2 getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.a_2();
        }
        return disposables;
    }

    /**
     * Does nothing when nothing was ever subscribed.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final ApiStores getApi() {
        return ApiClient.getApiStores();
    }

    public c0_2 buildBodyFromFastjson(e_2 body) {
        return RequestUtils.toFastJsonBody(body);
    }

    public c0_2 buildBodyFromGson(n_2 body) {
        return RequestUtils.toGsonBody(body);
    }

    public c0_2 buildBodyFromMap(Map<String, Object> map) {
        return RequestUtils.toJsonBody(map);
    }
}
