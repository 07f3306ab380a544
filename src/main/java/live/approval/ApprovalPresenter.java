/*
 * Loads the user's pending approval records one page at a time and submits approve or reject
 * decisions. requestPage and onLoadMore build the same query, with page, a fixed page_size of 20,
 * and time_start/time_end taken from the view. They differ only in that the first replaces the
 * list through setData and the second adds to it through appendData. A server error passes an
 * empty list so the empty layout shows, while a transport exception passes null so the rows
 * already loaded stay. submitApproval posts a JSON body and reports failures as toasts.
 */
package live.approval;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.mvp.BaseGenericListPresenter;
import room.ApprovalRecord;

public class ApprovalPresenter extends BaseGenericListPresenter<ApprovalRecord, ApprovalView> {
    public ApprovalPresenter(ApprovalView view) {
        super(view);
    }

    @Override
    public void onLoadMore(int page, Object arg) {
        // The date values are whatever the view holds right now; when no filter is set, both are
        // "".
        Map<String, Object> data = new HashMap<>();
        data.put("page", page);
        data.put("time_start", getView().getStartDate());
        data.put("page_size", 20);
        data.put("time_end", getView().getEndDate());
        subscribeWith2(getApi().getApprovalTodo(data),
                new BaseObserver<Page<ApprovalRecord>>() {
                    @Override
                    public void onServerError(int code, String msg) {
                        getView().appendData(new ArrayList<>(), page);//为一個空的值，当失败时，显示空布局
                        // Runs the base server-error handling after the empty page has been handed
                        // to the view.
                        super.onServerError(code, msg);
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        // Unlike onServerError, the base exception handler is not called here.
                        getView().appendData(null, page);//当为请求失败时，只显示上次的值即可
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(Page<ApprovalRecord> data, String msg) {
                        getView().appendData(data.data, page);
                    }
                });
    }

    @Override
    public void requestPage(int page, Object arg) {
        Map<String, Object> data = new HashMap<>();
        data.put("page", page);
        data.put("time_start", getView().getStartDate());
        data.put("page_size", 20);
        data.put("time_end", getView().getEndDate());
        subscribeWith2(getApi().getApprovalTodo(data),
                new BaseObserver<Page<ApprovalRecord>>() {
                    @Override
                    public void onServerError(int code, String msg) {
                        getView().setData(new ArrayList<>(), page);//为一個空的值，当失败时，显示空布局
                        super.onServerError(code, msg);
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        getView().setData(null, page);//当为请求失败时，只显示上次的值即可
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(Page<ApprovalRecord> data, String msg) {
                        getView().setData(data.data, page);
                    }
                });
    }

    /**
     * id is the record's instance id, state is 1 for agree and 2 for reject as the fragment passes
     * it, and content is the reason typed by the user.
     */
    public void submitApproval(int id, int state, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("instanceId", id);
        body.addProperty("approvalStatus", state);
        body.addProperty("approvalComment", content);
        // The JsonObject is turned into a request body by RequestUtils.toGsonBody before the
        // approve call.
        subscribeWith2(getApi().approvalApprove(RequestUtils.toGsonBody(body)),
                new BaseObserver<JsonElement>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        // error.second carries the message text shown to the user.
                        ToastUtils.showShortToast(error.second);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        // The base server-error handling is replaced by this toast because super
                        // is not called.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    // Success updates nothing here, so the list keeps its rows until the next
                    // load.
                    @Override
                    public void onSuccess(JsonElement data, String msg) {
                    }
                });
    }
}
