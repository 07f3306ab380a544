/*
 * Binds MovingBean posts: the avatar goes through GlideUtils.loadProfile, followed by the
 * nickname, the content, a like icon whose selected state follows the like flag, and the like
 * count. Taps on the like area and the reply text are not handled here; they are reported through
 * BaseQuickAdapter's child-click listener.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class MovingAdapter extends BaseQuickAdapter<MovingBean, BaseViewHolder> {
    public MovingAdapter(int layoutResId, @Nullable List<MovingBean> data) {
        super(layoutResId, data);

        // ll_like and tv_reply must exist in the row layout for these taps to reach the
        // child-click listener.
        addChildClickViewIds(R.id.ll_like, R.id.tv_reply);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MovingBean item) {
        //用户头像
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadProfile(getContext(), item.getAvatar(), iv_avatar);

        //用户昵称
        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            helper.setText(R.id.tv_name, item.getUser_nickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        //内容
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }


        //点赞状态
        ImageView iv_like = helper.getView(R.id.iv_like);
        // Only 0 means not liked; any other value, negatives included, marks the icon as selected.
        if (item.getIs_likes() == 0) {
            //未点赞
            iv_like.setSelected(false);
        } else {
            //已点赞
            iv_like.setSelected(true);
        }


        //点赞数
        helper.setText(R.id.tv_like, String.valueOf(item.getLike()));
    }
}
