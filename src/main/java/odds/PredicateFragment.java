/*
 * Shows three prediction lists for one game and match, backed by WinRatePresenter. newInstance
 * stores the two ids as arguments. onFirstResume wraps each presenter list in its own
 * PredicateAdapter, labels the match-count buttons and links radio groups and checkboxes to
 * presenter setters. It then sends the starting filter through bind. The presenter refreshes the
 * past list through hideLoading and the recent list through finishRefresh. Both callbacks expect
 * onFirstResume to have run, because the adapters are null until then.
 */
package odds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.smallnine.live.R;

import app.base2.PresenterFragment;

import app.binding.PredicateSportBinding;

public class PredicateFragment extends PresenterFragment<WinRatePresenter> implements
	WinRateView {

	/**
	 * Set in createContentView and read in onFirstResume.
	 */
	private PredicateSportBinding binding;
	private PredicateAdapter pastAdapter;
	private PredicateAdapter recentAdapter;
	private PredicateAdapter futureAdapter;


	/**
	 * The two keys written here are read back by getGameId and getMatchId.
	 */
	public static PredicateFragment newInstance(int gameId, int matchId) {
		Bundle args = new Bundle();
		PredicateFragment fragment = new PredicateFragment();
		args.putInt("game_id", gameId);
		args.putInt("match_id", matchId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		binding = PredicateSportBinding.inflate(inflater);
		return binding.getRoot();
	}

	@Override
	public void onFirstResume() {
		super.onFirstResume();
		binding.rcvPredicatePastSport.setLayoutManager(new LinearLayoutManager(getContext()));
		// The past and recent adapters are notified by presenter callbacks; the future adapter
		// gets no notify call in this class.
		pastAdapter = new PredicateAdapter(presenter.getRateItems(), getRequestManager2());
		binding.rcvPredicatePastSport.setAdapter(pastAdapter);

		binding.rcvPredicateRecentSport.setLayoutManager(new LinearLayoutManager(getContext()));
		recentAdapter = new PredicateAdapter(presenter.getAltItems(), getRequestManager2());
		binding.rcvPredicateRecentSport.setAdapter(recentAdapter);

		binding.rcvPredicateFutureSport.setLayoutManager(new LinearLayoutManager(getContext()));
		futureAdapter = new PredicateAdapter(presenter.getDetailItems(), getRequestManager2());
		binding.rcvPredicateFutureSport.setAdapter(futureAdapter);

		// The buttons whose ids say 5 and 10 get labels built from counts 10 and 20 through the
		// n_matches format string.
		binding.rbPredicatePastAction5Matches.setText(
			getString(R.string.n_matches, getTenMatchCount()));
		binding.rbPredicatePastAction10Matches.setText(
			getString(R.string.n_matches, getTwentyMatchCount()));

		binding.rbPredicateRecentAction5Matches.setText(
			getString(R.string.n_matches, getTenMatchCount()));
		binding.rbPredicateRecentAction10Matches.setText(
			getString(R.string.n_matches, getTwentyMatchCount()));
		// Listeners are attached before bind, so the starting filter is sent after every control
		// is linked.
		binding.rgPredicatePastActionMatches.setOnCheckedChangeListener(
			(group, checkedId) -> onPastMatchesChecked(group, checkedId));
		binding.rgPredicateRecentActionMatches.setOnCheckedChangeListener(
			(group, checkedId) -> onRecentMatchesChecked(group, checkedId));
		binding.cbPredicatePastActionSameMatch.setOnCheckedChangeListener(
			(buttonView, isChecked) -> onPastHomeToggled(buttonView, isChecked));
		binding.cbPredicatePastActionSameHostGuest.setOnCheckedChangeListener(
			(buttonView, isChecked) -> onPastAwayToggled(buttonView, isChecked));
		binding.cbPredicateRecentActionSameMatch.setOnCheckedChangeListener(
			(buttonView, isChecked) -> onRecentHomeToggled(buttonView, isChecked));
		binding.cbPredicateRecentActionSameHostGuest.setOnCheckedChangeListener(
			(buttonView, isChecked) -> onRecentAwayToggled(buttonView, isChecked));

		// Starting state: period and oddsType are 10, matching the first button of each group, and
		// all flags are 0. leagueId takes the match id and sportType the game id.
		WinRatePresenter.FilterParams filterParams = new WinRatePresenter.FilterParams();
		filterParams.period = getTenMatchCount();
		filterParams.hostOnly = 0;
		filterParams.sortOrder = 0;
		filterParams.winRateFlag = 0;
		filterParams.bigRateFlag = 0;
		filterParams.oddsType = getTenMatchCount();
		filterParams.leagueId = getMatchId();
		filterParams.sportType = getGameId();
		presenter.bind(filterParams);
	}

	private int getTenMatchCount() {
		return 10;
	}

	private int getTwentyMatchCount() {
		return 20;
	}

	/**
	 * This checkbox drives sortOrder, which starts at 0 in the filter sent by onFirstResume.
	 */
	private void onPastHomeToggled(CompoundButton buttonView, boolean isChecked) {
		presenter.setSortOrder(isChecked);
	}

	private void onPastAwayToggled(CompoundButton buttonView, boolean isChecked) {
		presenter.setHostOnly(isChecked);
	}

	private void onRecentHomeToggled(CompoundButton buttonView, boolean isChecked) {
		presenter.setBigRateFlag(isChecked);
	}

	private void onRecentAwayToggled(CompoundButton buttonView, boolean isChecked) {
		presenter.setWinRateFlag(isChecked);
	}

	/**
	 * Any other id, such as the -1 a RadioGroup passes after clearCheck, changes nothing.
	 */
	private void onPastMatchesChecked(RadioGroup group, int checkId) {
		if (checkId == R.id.rb_predicate_past_action_5_matches) {
			presenter.setPeriod(getTenMatchCount());
		} else if (checkId == R.id.rb_predicate_past_action_10_matches) {
			presenter.setPeriod(getTwentyMatchCount());
		}
	}

	/**
	 * Sets oddsType, not period, from the recent group's two buttons.
	 */
	private void onRecentMatchesChecked(RadioGroup group, int checkId) {
		if (checkId == R.id.rb_predicate_recent_action_5_matches) {
			presenter.setOddsType(getTenMatchCount());
		} else if (checkId == R.id.rb_predicate_recent_action_10_matches) {
			presenter.setOddsType(getTwentyMatchCount());
		}
	}

	/**
	 * Refreshes only the past list.
	 */
	@Override
	public void hideLoading() {
		pastAdapter.notifyDataSetChanged();
	}

	@Override
	protected WinRatePresenter createPresenter() {
		return new WinRatePresenter(this);
	}

	public int getMatchId() {
		// Falls back to 0 when the key is absent.
		return ensureArguments().getInt("match_id", 0);
	}

	public int getGameId() {
		return ensureArguments().getInt("game_id", 0);
	}

	/**
	 * Refreshes only the recent list.
	 */
	@Override
	public void finishRefresh() {
		recentAdapter.notifyDataSetChanged();
	}
}
