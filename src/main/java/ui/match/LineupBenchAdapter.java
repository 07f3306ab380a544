/*
 * Binds each row of a bench lineup, where one row pairs a home player with an away player. Row
 * backgrounds alternate by layout position. Each side shows shirt number, name, position text and
 * photo. A null player gets blank text and no number background. Photos load through the Glide
 * RequestManager passed in.
 */
package ui.match;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.decor2.EventIconMapper;
import app.ui.image2.ImageLoader2;
import livescore.model.LineupPlayer;
import livescore.model.LineupPlayerPair;
import com.smallnine.live.R;

import java.util.List;

public class LineupBenchAdapter extends BaseQuickAdapter<LineupPlayerPair, BaseViewHolder> {
    /**
     * Glide request manager handed to ImageLoader2 for each player photo.
     */
    private final com.bumptech.glide.RequestManager imageLoader;

    public LineupBenchAdapter(List<LineupPlayerPair> data, com.bumptech.glide.RequestManager imageLoader) {
        super(R.layout.item_football_lineup_bench, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineupPlayerPair item) {
        // Even layout positions are transparent and odd positions get the bench color, for example
        // row 0 clear and row 1 shaded. The color is set on every bind because row views are
        // recycled.
        helper.itemView.setBackgroundColor(helper.itemView.getResources().getColor(helper.getLayoutPosition() % 2 == 0 ? R.color.transparent : R.color.lineup_bench_player_background));
        bindHomePlayer(helper, item.getHome());
        bindAwayPlayer(helper, item.getAway());
    }

    private void bindHomePlayer(BaseViewHolder helper, LineupPlayer homePlayer) {
        helper.setText(R.id.homePlayerNo, homePlayer == null ? "" : homePlayer.getShirtNumber());
        helper.setText(R.id.homePlayerName, homePlayer == null ? "" : homePlayer.getName());
        // positionName receives the player even when it is null.
        helper.setText(R.id.homePlayerPosition, EventIconMapper.instance.positionName(homePlayer));
        // Clearing the background for a missing player stops a recycled view from keeping an
        // earlier player's number badge.
        if ( homePlayer == null) {
            helper.getView(R.id.homePlayerNo).setBackground(null);
        } else {
            helper.setBackgroundResource(R.id.homePlayerNo, R.drawable.new_bg_home_player_shirt_number);
        }
        // A null player passes an empty URL, so the photo view is still handed to the loader.
        ImageLoader2.loadImage(true, imageLoader, homePlayer != null ? homePlayer.getPhotoUrl() : "", helper.getView(R.id.homePlayerPhoto), -1, -1);
    }

    private void bindAwayPlayer(BaseViewHolder helper, LineupPlayer awayPlayer) {
        helper.setText(R.id.awayPlayerNo, awayPlayer == null ? "" : awayPlayer.getShirtNumber());
        // Same null handling as the home side, so recycled away views lose stale badges.
        if ( awayPlayer == null) {
            helper.getView(R.id.awayPlayerNo).setBackground(null);
        } else {
            helper.setBackgroundResource(R.id.awayPlayerNo, R.drawable.new_bg_away_player_shirt_number);
        }
        helper.setText(R.id.awayPlayerName, awayPlayer == null ? "" : awayPlayer.getName());
        helper.setText(R.id.awayPlayerPosition, EventIconMapper.instance.positionName(awayPlayer));
        ImageLoader2.loadImage(true, imageLoader, awayPlayer != null ? awayPlayer.getPhotoUrl() : "", helper.getView(R.id.awayPlayerPhoto), -1, -1);
    }
}
