/*
 * Binds each TaskItem to a row with an icon, name, description and an action button registered for
 * child clicks. The button shows the progress text, or the "undo" string when there is no user
 * progress. It is drawn as active only when progress status is 2, which is the status
 * CheckInFragment requires before claiming a reward.
 */
package app.task;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.List;

import app.progress.model.ProgressUser;
import app.progress.model.TaskItem;

public class DailyTaskAdapter extends BaseQuickAdapter<TaskItem, BaseViewHolder> {
    public DailyTaskAdapter(List<TaskItem> data) {
        super(R.layout.item_daily_task, data);
        // Registering this id is what makes the adapter's child-click listener fire for the
        // button.
        addChildClickViewIds(R.id.button);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItem item) {
        // The icon path is resolved through ApiClient.resolveDefaultUrl before it is loaded into
        // the image view.
        GlideUtils.loadRedEnvelope(getContext(), ApiClient.resolveDefaultUrl(item.getIcon()), (ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.message, item.getDescription());

        TextView btn = helper.getView(R.id.button);
        ProgressUser userBean = item.getUserBean();
        if (userBean != null) {
            btn.setText(userBean.getProgressStr());
        } else {
            btn.setText(ResUtils.getAppString(R.string.undo));
        }

        // Both branches set the text color and the background, so a recycled row never keeps
        // styling from a task it showed before.
        if (userBean != null && 2 == userBean.getProgressStatus()) {
            btn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            btn.setBackgroundResource(R.drawable.bg_new_receive_rewards);
        } else {
            btn.setTextColor(ContextCompat.getColor(getContext(), R.color.c_BBBBBB));
            btn.setBackgroundResource(R.drawable.bg_new_receive_rewards_unable);
        }
    }
}
