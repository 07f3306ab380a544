/*
 * Lays out live room cards in a grid with a given column count. The constructor sizes every cover
 * from the screen width and builds a matching spacing decoration. Each bound card shows a cover,
 * an avatar, a title split into two parts, the host nickname and a heat count. Cards are clipped
 * to rounded corners once, when their holder is created. The decoration is not attached here; it
 * is handed out by getItemDecoration for the RecyclerView to add.
 */
package app.live.adapter;

import android.graphics.Outline;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {


    private final int itemWidth;
    private final int spacing = 5;  // dp

    private final int itemHeight;
    private final RecyclerView.ItemDecoration itemDecoration;

    private final int columns;

    private static final int CORNER_RADIUS = com.blankj.utilcode.util.SizeUtils.dp2px(8.0F); // 8dp -> 像素

    /**
     * One provider is shared by all cards. It reads the view's current size on each call, so cards
     * of any size get the same 8dp corner radius.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), CORNER_RADIUS);
        }
    };


    // 计算均分宽度
    public RecommendAdapter(List<LiveBean> data, int columns) {
        super(R.layout.item_live_recommend, data);
        this.columns = columns;

        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The column is position % columns. With 3 columns, the first card gets 5dp on its
                // right, the last gets 5dp on its left, and the middle gets 5dp on both sides.
                // That makes each inner gap 10dp, matching the (columns - 1) * 2 * spacing term in
                // the width formula below. With 1 column, every position takes the first branch.
                int position = parent.getChildAdapterPosition(view);

                // 顶部和底部不需要间距
                outRect.top = 0;
                outRect.bottom = 0;

                // 根据列数计算边缘情况
                if (position % columns == 0) {
                    // 第一列 - 只有右侧间距
                    outRect.right = DensityUtils.dpToPxInt(spacing);
                } else if ((position + 1) % columns == 0) {
                    // 最后一列 - 只有左侧间距
                    outRect.left = DensityUtils.dpToPxInt(spacing);
                } else {
                    // 中间列 - 左右都有间距
                    outRect.right = DensityUtils.dpToPxInt(spacing);
                    outRect.left = DensityUtils.dpToPxInt(spacing);
                }
            }
        };


        // Example: a 1080px screen at density 3 with 2 columns gives (1 * 10 + 24)dp = 102px of
        // spacing. Each cover is then (1080 - 102) / 2 = 489px wide and 244px high after
        // truncation.
        int screenWidth = AppManager.getInstance().getResources().getDisplayMetrics().widthPixels; // 屏幕宽度
        // 计算总间距及两侧边距（dp转像素）
        int totalSpacing = DensityUtils.dpToPxInt((columns - 1) * 2 * spacing + 24);
        // 计算每个项的宽度
        itemWidth = (screenWidth - totalSpacing) / columns;
        itemHeight = (int) (itemWidth * 0.5f); // 高度为宽度的一半
    }


    public RecyclerView.ItemDecoration getItemDecoration() {
        return this.itemDecoration;
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNum = helper.getView(R.id.tv_num);


        // The cover size is forced on every bind from the precomputed values, so all cards share
        // the same dimensions whatever image is loaded.
        ViewGroup.LayoutParams coverParams = ivCover.getLayoutParams();
        coverParams.width = itemWidth;  // 宽度
        coverParams.height = itemHeight;  // 高度
        ivCover.setLayoutParams(coverParams);


        // 封面
        GlideUtils.loadLiveThumb(getContext(), item.getThumb(), ivCover);
        // 头像
        GlideUtils.loadProfile(getContext(), item.getAvatar(), ivAvatar);

        // Titles are split on single spaces. "A B" puts A in the subtitle and B in the title,
        // while "A B C" drops C. A title with no space fills the title alone and clears the
        // subtitle.
        if (!TextUtils.isEmpty(item.getTitle())) {
            String[] split = item.getTitle().split(" ");
            if (split.length > 1) {
                tvSubTitle.setText(split[0]);
                tvTitle.setText(split[1]);
            } else {
                tvTitle.setText(item.getTitle());
                tvSubTitle.setText("");
            }
        } else {
            tvTitle.setText("");
            tvSubTitle.setText("");
        }

        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            tvName.setText(item.getUser_nickname());
        } else {
            tvName.setText("");
        }

        // Heat above 10000 is shown in units of ten thousand with at most two decimals, rounded
        // half up, with trailing zeros removed. So 12345 becomes "1.23w" and 20000 becomes "2w",
        // while exactly 10000 stays "10000".
        if (item.getHeat() > 10000) {
            BigDecimal big = new BigDecimal(item.getHeat()).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
            tvNum.setText(big.stripTrailingZeros().toPlainString() + "w");
        } else {
            tvNum.setText(item.getHeat() + "");
        }


    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Clipping is set once per holder rather than in convert, because the provider and the
        // clip flag stay on the recycled item view.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // 设置圆角
        holder.itemView.setOutlineProvider(outlineProvider);
        holder.itemView.setClipToOutline(true);

        return holder;
    }
}
