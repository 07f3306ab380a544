/*
 * Shows a single standings list in a RecyclerView. The list is chosen by the match type stored in
 * the arguments. Type 0 reads football standings and type 1 reads basketball standings, each from
 * the same "list" key. Any other type gets a placeholder adapter that always shows the empty view.
 * The parcelable list stored by newInstance must match the type, because the matching branch reads
 * it back with that element class.
 */
package app.match.standing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import app.binding.MatchStandingBinding
import com.zalbenex.live.ui.match.model.BasketballStanding
import com.zalbenex.live.ui.match.model.FootballStanding
import android.os.Parcelable

class StandingsFragment : BaseFragment() {
    private lateinit var mBinding: MatchStandingBinding

    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = MatchStandingBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The match type from MatchDetailFragment defaults to -1 and falls into the placeholder
        // branch.
        when (getMatchType()) {
            0 -> {
                val list = getArgumentBundle().getParcelableArrayList<FootballStanding>("list")
                val standingAdapter = FootballStandingAdapter(requestManager2, list)
                mBinding.recyclerView.adapter = standingAdapter
                // A null or empty list still installs the adapter and then adds the empty view.
                if (list.isNullOrEmpty()) {
                    standingAdapter.setEmptyView(createEmptyView())
                }
            }
            1 -> {
                val list = getArgumentBundle().getParcelableArrayList<BasketballStanding>("list")
                val standingAdapter = BasketballStandingAdapter(requestManager2, list)
                mBinding.recyclerView.adapter = standingAdapter
                if (list.isNullOrEmpty()) {
                    standingAdapter.setEmptyView(createEmptyView())
                }
            }
            else -> {
                // The placeholder adapter always has no rows, so only the empty view is ever
                // shown.
                val standingsAdapter = ui.match.EmptyPlaceholderAdapter(emptyList())
                mBinding.recyclerView.adapter = standingsAdapter
                standingsAdapter.setEmptyView(createEmptyView())
            }
        }
    }

    private fun getMatchType(): Int {
        // When the key is absent, the default of 2 takes the placeholder branch.
        return getArgumentBundle().getInt("matchType", 2)
    }

    companion object {
        /**
         * The matchType passed here picks which standing class the list is read back as.
         */
        fun newInstance(matchType: Int, list: ArrayList<out Parcelable>): StandingsFragment {
            val fragment = StandingsFragment()
            val arguments = Bundle()
            arguments.putParcelableArrayList("list", list)
            arguments.putInt("matchType", matchType)
            fragment.arguments = arguments
            return fragment
        }
    }
}
