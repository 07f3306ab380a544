/*
 * Shows match-prediction rows of several kinds in one RecyclerView list. Each nested item class
 * returns a fixed type number. The constructor maps each number to a layout, and convert uses the
 * same number to pick the binder that copies that item's fields into the row's views. Types 4, 5,
 * 8 and 10 have layouts but no binder, so those rows show their layout unchanged. The two
 * past-match binders shade alternating rows. The team binder loads a logo through ImageLoader2,
 * using the RequestManager passed in and a fixed pixel size.
 */
package odds;

import android.graphics.drawable.ColorDrawable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;

import app.ui.image2.ImageLoader2;

import app.mvp.ListItem;

import java.util.List;

/**
 * Binds the item classes declared below. Each class's getItemType value picks its layout and its
 * branch in convert.
 */
public class PredicateAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

	/**
	 * 24dp converted to pixels once per adapter and passed as both size arguments when loading a
	 * team logo.
	 */
	private final int padding = SizeUtils.dp2px(24f);
	/**
	 * Supplied by the caller and used only for logo loads in convertTeamInfo.
	 */
	private final RequestManager requestManager;

	public PredicateAdapter(List<ListItem> data, RequestManager requestManager) {
		super(data);
		this.requestManager = requestManager;
		// Runs in the constructor, so every type number is mapped to a layout before any row is
		// created.
		registerItemTypes();
	}

	/**
	 * Each number here must equal the getItemType value of the matching nested class, or a row is
	 * inflated with the wrong layout.
	 */
	private void registerItemTypes() {
		addItemType(2, R.layout.item_predicate_briefing_rate);
		addItemType(3, R.layout.item_predicate_basketball_sheet);
		addItemType(4, R.layout.item_predicate_basketball_sheet_title);
		addItemType(5, R.layout.item_predicate_future_sheet_title);
		addItemType(6, R.layout.item_predicate_future_sheet);
		addItemType(7, R.layout.item_predicate_soccer_sheet);
		addItemType(8, R.layout.item_predicate_soccer_sheet_title);
		addItemType(9, R.layout.item_predicate_label);
		addItemType(10, R.layout.item_esport_predicate_empty);
	}

	@Override
	protected void convert(BaseViewHolder helper, ListItem item) {
		// Each cast is correct only because each class returns its own number; for example, a
		// SoccerPastItem returns 7 and reaches case 7. Types with no case leave the row untouched.
		switch (item.getItemType()) {
			case 2:
				convertBriefingRate(helper, (BriefingRateItem)item);
				break;
			case 6:
				convertFutureSheet(helper, (FutureSheetItem)item);
				break;
			case 7:
				convertSoccerPast(helper, (SoccerPastItem)item);
				break;
			case 3:
				convertBasketballPast(helper, (BasketballPastItem)item);
				break;
			case 9:
				convertTeamInfo(helper, (TeamInfoItem)item);
				break;
		}
	}

	/**
	 * Fills three columns, each with a title, a rate and a subtitle.
	 */
	private void convertBriefingRate(BaseViewHolder holder, BriefingRateItem item) {
		holder.setText(R.id.tv_predicate_briefing_title1, item.title1);
		holder.setText(R.id.tv_predicate_briefing_rate1, item.rate1);
		holder.setText(R.id.tv_predicate_briefing_subtitle1, item.subtitle1);
		holder.setText(R.id.tv_predicate_briefing_title2, item.title2);
		holder.setText(R.id.tv_predicate_briefing_rate2, item.rate2);
		holder.setText(R.id.tv_predicate_briefing_subtitle2, item.subtitle2);
		holder.setText(R.id.tv_predicate_briefing_title3, item.title3);
		holder.setText(R.id.tv_predicate_briefing_rate3, item.rate3);
		holder.setText(R.id.tv_predicate_briefing_subtitle3, item.subtitle3);
	}

	/**
	 * Copies the four text fields; this row has no colours and no shading.
	 */
	private void convertFutureSheet(BaseViewHolder holder, FutureSheetItem item) {
		holder.setText(R.id.tv_predicate_future_sheet_home, item.homeName);
		holder.setText(R.id.tv_predicate_future_sheet_away, item.awayName);
		holder.setText(R.id.tv_predicate_future_sheet_date, item.date);
		holder.setText(R.id.tv_predicate_future_sheet_interval, item.interval);
	}

	private void setRowBackground(BaseViewHolder holder) {
		// Uses the position in the whole adapter, title rows included: positions 0, 2, 4 get
		// c_F7F7F7 and 1, 3 get white. NO_POSITION (-1) gives -1 % 2 == -1, so it falls to white.
		// Setting the background on every bind keeps a recycled view from keeping its old shade.
		if (holder.getBindingAdapterPosition() % 2 == 0) {
			holder.itemView.setBackground(new ColorDrawable(getContext().getColor(R.color.c_F7F7F7)));
		} else {
			holder.itemView.setBackground(new ColorDrawable(getContext().getColor(R.color.white)));
		}
	}

	private void convertSoccerPast(BaseViewHolder holder, SoccerPastItem item) {
		setRowBackground(holder);
		// Joins time and date on two lines; for time "T" and date "D" the view shows "T\nD". A
		// null field prints as "null".
		holder.setText(R.id.tv_predicate_soccer_past_sheet_date, item.time + "\n" + item.date);
		holder.setText(R.id.tv_predicate_soccer_past_sheet_home_name, item.homeName);
		// The colour fields are resolved through getColor, so they must hold colour resource ids,
		// not ARGB values; an id that does not resolve throws.
		holder.setTextColor(R.id.tv_predicate_soccer_past_sheet_home_name,
			getContext().getColor(item.homeColor));
		holder.setText(R.id.tv_predicate_soccer_past_sheet_score_board, item.scoreBoard);
		holder.setTextColor(R.id.tv_predicate_soccer_past_sheet_score_board,
			getContext().getColor(item.scoreColor));
		holder.setText(R.id.tv_predicate_soccer_past_sheet_away_name, item.awayName);
		holder.setTextColor(R.id.tv_predicate_soccer_past_sheet_away_name,
			getContext().getColor(item.awayColor));
		holder.setText(R.id.tv_predicate_soccer_past_sheet_handicap, item.handicapLabel);
		holder.setText(R.id.tv_predicate_soccer_past_sheet_handicap_content,
			item.handicapContent);
		holder.setTextColor(R.id.tv_predicate_soccer_past_sheet_handicap_content,
			getContext().getColor(item.handicapColor));
		holder.setText(R.id.tv_predicate_soccer_past_sheet_goal, item.goalLabel);
		holder.setText(R.id.tv_predicate_soccer_past_sheet_goal_content, item.goalContent);
		holder.setTextColor(R.id.tv_predicate_soccer_past_sheet_goal_content,
			getContext().getColor(item.goalColor));
		holder.setText(R.id.tv_predicate_soccer_past_sheet_corner_kick, item.cornerKickLabel);
		holder.setText(R.id.tv_predicate_soccer_past_sheet_corner_kick_board,
			item.cornerKickContent);
		holder.setTextColor(R.id.tv_predicate_soccer_past_sheet_corner_kick_board,
			getContext().getColor(item.cornerKickColor));
	}

	/**
	 * Follows the same steps as convertSoccerPast, but it has a total column in place of the goal
	 * and corner-kick columns.
	 */
	private void convertBasketballPast(BaseViewHolder holder, BasketballPastItem item) {
		setRowBackground(holder);
		holder.setText(R.id.tv_predicate_basketball_past_sheet_date, item.time + "\n" + item.date);
		holder.setText(R.id.tv_predicate_basketball_past_sheet_home_name, item.homeName);
		holder.setTextColor(R.id.tv_predicate_basketball_past_sheet_home_name,
			getContext().getColor(item.homeColor));
		holder.setText(R.id.tv_predicate_basketball_past_sheet_score_board, item.scoreBoard);
		holder.setTextColor(R.id.tv_predicate_basketball_past_sheet_score_board,
			getContext().getColor(item.scoreColor));
		holder.setText(R.id.tv_predicate_basketball_past_sheet_away_name, item.awayName);
		holder.setTextColor(R.id.tv_predicate_basketball_past_sheet_away_name,
			getContext().getColor(item.awayColor));
		holder.setText(R.id.tv_predicate_basketball_past_sheet_handicap, item.handicapLabel);
		holder.setText(R.id.tv_predicate_basketball_past_sheet_handicap_content,
			item.handicapContent);
		holder.setTextColor(R.id.tv_predicate_basketball_past_sheet_handicap_content,
			getContext().getColor(item.handicapColor));
		holder.setText(R.id.tv_predicate_basketball_past_sheet_total, item.totalLabel);
		holder.setText(R.id.tv_predicate_basketball_past_sheet_total_content, item.totalContent);
		holder.setTextColor(R.id.tv_predicate_basketball_past_sheet_total_content,
			getContext().getColor(item.totalColor));
	}

	private void convertTeamInfo(BaseViewHolder holder, TeamInfoItem item) {
		holder.setText(R.id.tv_predicate_team_info_name, item.teamName);
		// Logo goes into the team-info image view, sized by padding in both dimensions.
		ImageLoader2.load(requestManager, item.logoUrl,
			holder.getView(R.id.iv_predicate_team_info_log), padding, padding);
	}

	/**
	 * Only date is public; the other fields are package-private and can only be filled by code in
	 * package odds.
	 */
	public static class FutureSheetItem implements ListItem {

		public String date;
		String interval;
		String homeName;
		String awayName;

		@Override
		public int getItemType() {
			return 6;
		}

	}

	/**
	 * Holds three title/rate/subtitle triples shown side by side.
	 */
	public static class BriefingRateItem implements ListItem {

		String title1;
		String rate1;
		String subtitle1;
		String title2;
		String rate2;
		String subtitle2;
		String title3;
		String rate3;
		String subtitle3;

		@Override
		public int getItemType() {
			return 2;
		}

	}

	/**
	 * Each int field is a colour resource id for the text shown beside it.
	 */
	public static class SoccerPastItem implements ListItem {

		String time;
		String date;
		String homeName;
		int homeColor;

		String scoreBoard;
		int scoreColor;

		String awayName;
		int awayColor;

		String handicapLabel;
		String handicapContent;
		int handicapColor;

		String goalLabel;
		String goalContent;
		int goalColor;

		String cornerKickLabel;
		String cornerKickContent;
		int cornerKickColor;

		@Override
		public int getItemType() {
			return 7;
		}

	}

	/**
	 * Same colour rule as SoccerPastItem, with total fields in place of goal and corner-kick
	 * fields.
	 */
	public static class BasketballPastItem implements ListItem {
		String time;
		String date;
		String homeName;
		int homeColor;

		String scoreBoard;
		int scoreColor;

		String awayName;
		int awayColor;

		String handicapLabel;
		String handicapContent;
		int handicapColor;

		String totalLabel;
		String totalContent;
		int totalColor;

		@Override
		public int getItemType() {
			return 3;
		}
	}

	/**
	 * logoUrl is passed unchanged to ImageLoader2.
	 */
	public static class TeamInfoItem implements ListItem {

		String logoUrl;
		String teamName;

		@Override
		public int getItemType() {
			return 9;
		}

	}

	/**
	 * Has no fields. Its row shows the title layout unchanged, because convert has no case for type 8.
	 */
	public static class SoccerSheetTitleItem implements ListItem {

		@Override
		public int getItemType() {
			return 8;
		}

	}

	/**
	 * Has no fields; convert has no case for type 4.
	 */
	public static class BasketballSheetTitleItem implements ListItem {

		@Override
		public int getItemType() {
			return 4;
		}

	}

	/**
	 * Has no fields; convert has no case for type 10, so the row shows its layout unchanged.
	 */
	public static class EmptyItem implements ListItem {

		@Override
		public int getItemType() {
			return 10;
		}

	}

}
