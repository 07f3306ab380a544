/*
 * Runs RxJava requests for a view. Each subscribe helper works on the io scheduler, delivers on
 * the Android main thread, and records the subscription in one lazily created CompositeDisposable,
 * so clearDisposables or release cancels everything in flight. It also hands out the ApiStores
 * from ApiClient and turns fastjson, Gson or map payloads into okhttp RequestBody objects through
 * RequestUtils. The view is whatever was passed to the constructor; the no-arg constructor leaves
 * it null.
 */
package app.base;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.ApiStores;
import com.zalbenex.live.util.RequestUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class RxPresenter<V> {
    private CompositeDisposable disposables;
    private V view;

    public RxPresenter() {
    }

    public RxPresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public V getMvpView() {
        return view;
    }

    /**
     * Only the success Consumer is given, so an onError has no handler here and RxJava routes it
     * to its global error handler. The returned Disposable goes straight into the composite.
     */
    public <T> void subscribeTo(Observable<T> observable, Consumer<T> observer) {
        getDisposables().add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer));
    }

    /**
     * The observer may be any Observer (BaseObserver and the other API observers); the upstream
     * subscription goes into getDisposables(), so clearDisposables cancels the request.
     */
    public <T> void subscribeWith2(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(getDisposables()::add).subscribe(observer);
    }

    /**
     * subscribeWith, addSubscription and execute all forward to subscribeWith2 unchanged.
     */
    public <T> void subscribeWith(Observable<T> observable, Observer<? super T> observer) {
        subscribeWith2(observable, observer);
    }

    public <T> void addSubscription(Observable<T> observable, Observer<? super T> observer) {
        subscribeWith2(observable, observer);
    }

    public <T> void execute(Observable<T> observable, Observer<? super T> observer) {
        subscribeWith2(observable, observer);
    }

    public CompositeDisposable getDisposables() {
        // Created on first use, so a presenter that never subscribes allocates nothing.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public void clearDisposables() {
        // dispose, unlike clear, leaves this composite disposed, and RxJava disposes anything
        // added to it later. Subscriptions made through this presenter after release are therefore
        // cancelled at once.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void release() {
        clearDisposables();
    }

    public final ApiStores getApi() {
        return ApiClient.getApiStores();
    }

    public final ApiStores getApiService() {
        return getApi();
    }

    public final ApiStores api() {
        return getApi();
    }

    public RequestBody buildBodyFromFastjson(JSONObject body) {
        return RequestUtils.toFastJsonBody(body);
    }

    public RequestBody buildBodyFromGson(JsonObject body) {
        return RequestUtils.toGsonBody(body);
    }

    public RequestBody buildBodyFromMap(Map<String, Object> map) {
        return RequestUtils.toJsonBody(map);
    }
}
