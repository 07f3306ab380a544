/*
 * Fills one row of a community post list from a CommunityBean. Each row gets the author avatar and
 * nickname, a like count and liked state, and the post text. It then shows either a three-column
 * image grid or a video cover with a play icon, and ends with a formatted reply count. Taps on the
 * reply, like and collect views are reported through the adapter's child-click listener, which the
 * host sets up. Taps on the cover and icon are handled here and open the first video in the full
 * player.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.activity.VideoCompletePlayActivity;
import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * 社区动态
 * */
public class CommunityAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {
    /**
     * The layout passed in must contain every view id that convert looks up. Those are iv_avatar,
     * tv_name, tv_like, iv_like, tv_content, iv_cover, iv_icon, rv_image and tv_reply.
     */
    public CommunityAdapter(int layoutResId, List<CommunityBean> data) {
        super(layoutResId, data);
        // Registered before any row is made: BRVAH binds the child clicks when it creates a holder.
        addChildClickViewIds(R.id.tv_reply, R.id.ll_like, R.id.iv_collect);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder helper, final CommunityBean bean) {
        ImageView avatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadProfile(getContext(),bean.getAvatar(), avatar);

        // A null or empty nickname writes "" rather than skipping the call, so a recycled row
        // never keeps the previous author's name.
        if (!TextUtils.isEmpty(bean.getUser_nickname())) {
            helper.setText(R.id.tv_name, bean.getUser_nickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_like, String.valueOf(bean.getLike()));

        ImageView iv_like = helper.getView(R.id.iv_like);
        // Any non-zero is_likes counts as liked. The selected flag is set both ways so a recycled
        // row drops a stale liked state.
        if (bean.getIs_likes() == 0) {
            iv_like.setSelected(false);
        } else {
            iv_like.setSelected(true);
        }

        if (!TextUtils.isEmpty(bean.getContent())) {
            helper.setText(R.id.tv_content, bean.getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }

        ImageView cover = helper.getView(R.id.iv_cover);
        ImageView icon = helper.getView(R.id.iv_icon);
        RecyclerView imageList = helper.getView(R.id.rv_image);
        // A value of 0 marks an image post. Every other value, not only 1, takes the video branch.
        if (bean.getIs_flie_type() == 0) {
            cover.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            imageList.setVisibility(View.VISIBLE);
            // The grid is made visible first and then hidden again when the image list is null or
            // empty, so text-only posts leave no blank grid area.
            if (bean.getImg() != null && bean.getImg().size() > 0) {
                //设置图片列表
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                imageList.setLayoutManager(gridLayoutManager);
                //创建并设置Adapter
                ImageGridAdapter adapter = new ImageGridAdapter(getContext(), bean.getImg());
                imageList.setAdapter(adapter);
            } else {
                imageList.setVisibility(View.GONE);
            }
        } else {
            cover.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            imageList.setVisibility(View.GONE);
            // With no video entry, no cover image is requested; the cover and icon still show, and
            // their taps return early.
            if (bean.getVideo() != null && bean.getVideo().size() > 0) {
                GlideUtils.loadImageWithTarget(getContext(),bean.getVideo().get(0).getImg(), cover);
            }
            // The listeners are reassigned on every bind so they capture this bean rather than the
            // post the holder showed before. The cover and the icon run the same check and launch
            // the same first video.
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放视频
                    if (bean.getVideo() == null || bean.getVideo().isEmpty()) {
                        return;
                    }
                    VideoCompletePlayActivity.launch(getContext(), bean.getVideo().get(0).getVideo());
                }
            });
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放视频
                    if (bean.getVideo() == null || bean.getVideo().isEmpty()) {
                        return;
                    }
                    VideoCompletePlayActivity.launch(getContext(), bean.getVideo().get(0).getVideo());
                }
            });
        }

        //回复次数
        helper.setText(R.id.tv_reply, String.format(getContext().getString(R.string.reply_count), bean.getComment()));
    }
}
