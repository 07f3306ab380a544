package app.presenter2;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.util.ToastUtils;

import app.base.ActionObserver;
import app.base.ValueHolder;

import communityview.CommunityPublishView;

import io.reactivex.Observable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter of the post composer (CommunityPublishView); the constructor passes the view to
 * ValueHolder.
 */
public class ReplayPresenter extends ValueHolder<CommunityPublishView> {

    public ReplayPresenter(CommunityPublishView v) {
        super(v);
    }

    public void loadData(int matchId, String tab, String state) {

    }

    /** The composer starts empty: there is nothing to load for it. */
    public void loadData() {
    }

    public void refresh() {

    }

    /**
     * Publishes content into group groupId; media is the uploaded files' addresses, comma-separated
     * (for a video: the video's, then its cover's).
     */
    public void publishPost(int groupId, String content, String media) {
        JsonObject body = new JsonObject();
        body.addProperty("circle_id", groupId);
        body.addProperty("content", content);
        body.addProperty("img", media);
        subscribeWith2(getApi().publishCommunity(buildBodyFromGson(body)), new ActionObserver<JsonBean>() {
            @Override
            public void onSuccess(JsonBean bean, String msg) {
                getView().onPublished();
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                super.onServerError(errorCode, errorMsg);
                getView().onPublishFailed();
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                getView().onPublishFailed();
            }
        });
    }

    /**
     * Uploads the files one after another, then publishes the post with their addresses in the
     * same order. When an upload fails, nothing is published.
     */
    public void publishPost(int groupId, String content, List<File> files) {
        List<String> addresses = new ArrayList<>();
        subscribeWith2(Observable.fromIterable(files).concatMap(file -> getApi().uploadCommunityFile(
                MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file,
                        MediaType.get(file.getName().endsWith(".mp4") ? "video/*" : "image/*"))))),
                new ActionObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data, String msg) {
                        addresses.add(data.getAsJsonObject().get("url").getAsString());
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        ToastUtils.showShortToast(error.second);
                    }

                    @Override
                    public void onFinished() {
                        if (addresses.size() == files.size()) {
                            publishPost(groupId, content, TextUtils.join(",", addresses));
                        } else {
                            getView().onPublishFailed();
                        }
                    }
                });
    }
}
