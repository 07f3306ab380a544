/*
 * Makes the check-in screen's network calls through subscribeWith and passes each result to the
 * view returned by postShowLoading(). checkIn reports both success and failure to onCheckInResult,
 * echoing back the date and flag it was called with so the fragment can decide what to reload.
 * exchangeReward and loadTasks report only success and show a toast on error. loadUserInfo,
 * loadMonthTitle and loadCheckInDates override only onSuccess, leaving errors to BaseObserver. The
 * task, calendar and reward requests send SessionStore's channel code.
 */
package app.task;

import android.util.Pair;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.login.LoginHelper;
import app.progress.model.ProgressRecord;
import app.progress.model.TaskItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;

import java.util.List;

public class CheckInPresenter extends ValueHolder<CheckInView> {
    public CheckInPresenter(CheckInView subActivityView) {
        super(subActivityView);
    }

    public void checkIn(String date, boolean needCalendar) {
        JsonObject params = new JsonObject();
        // The date goes in a JSON body under "date". The fragment sends an empty string when
        // checking in from the calendar image.
        params.addProperty("date", date);
        subscribeWith(
                getApi().updateCheckinTask(RequestUtils.toGsonBody(params)),
                new BaseObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement ignore, String msg) {
                        // The response body is ignored; the view is told of success and the server
                        // message is shown.
                        postShowLoading().onCheckInResult(true, date, needCalendar);
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onException(Pair<Integer, String> err) {
                        postShowLoading().onCheckInResult(false, date, needCalendar);
                        ToastUtils.showShortToast(err.second);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        // Here the toast comes before the view callback, but the view receives the
                        // same false result as onException sends.
                        ToastUtils.showShortToast(msg);
                        postShowLoading().onCheckInResult(false, date, needCalendar);
                    }
                });
    }

    /**
     * taskType is the item's code. On success it is passed to onCheckInSuccess, which makes the
     * fragment refresh the balance and reload tasks.
     */
    public void exchangeReward(String taskType) {
        subscribeWith(
                getApi().updateTask(taskType, SessionStore.getChannelCode()),
                new BaseObserver<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data, String msg) {
                        ToastUtils.showShortToast(msg);
                        postShowLoading().onCheckInSuccess(taskType);
                    }

                    @Override
                    public void onException(Pair<Integer, String> err) {
                        ToastUtils.showShortToast(err.second);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    public void loadUserInfo(boolean loadFromServer) {
        LoginHelper.loadUserInfo(this, loadFromServer, true, new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String msg) {
                // A null user is ignored, so the balance text keeps its previous value.
                if (data == null) {
                    return;
                }

                postShowLoading().setBalance(data.getBalances());
            }
        });
    }

    public void loadMonthTitle() {
        subscribeWith(
                getApi().getAmendedTaskShow(SessionStore.getChannelCode()),
                new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The returned string is passed on as the calendar's month value.
                        postShowLoading().showCalendar(data);
                    }
                });
    }

    public void loadCheckInDates() {
        subscribeWith(
                getApi().getCheckinTaskShow(SessionStore.getChannelCode()),
                new BaseObserver<List<ProgressRecord>>() {
                    @Override
                    public void onSuccess(List<ProgressRecord> data, String msg) {
                        // The list is passed on as is, including null, and setCheckInDates handles
                        // null.
                        postShowLoading().setCheckInDates(data);
                    }
                }
        );
    }

    public void loadTasks() {
        subscribeWith(
                getApi().getTaskList(SessionStore.getChannelCode()),
                new BaseObserver<List<TaskItem>>() {
                    @Override
                    public void onSuccess(List<TaskItem> data, String msg) {
                        postShowLoading().setTasks(data);
                    }

                    @Override
                    public void onException(Pair<Integer, String> err) {
                        ToastUtils.showShortToast(err.second);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
