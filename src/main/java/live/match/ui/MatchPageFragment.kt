/*
 * Shows one pager page: on every resume it asks the enclosing MatchEventsSource for the events at
 * this page's position and shows them in a FootballEventAdapter list.
 */
package live.match.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.binding.LiveEventBinding
import app.decor2.DecorLookup
import ui.match.FootballEventAdapter

class MatchPageFragment : BaseFragment() {
    private lateinit var mBinding: LiveEventBinding
    /**
     * Position set by newInstance; defaults to 0 if absent.
     */
    fun getPosition() = getArgumentBundle().getInt("position", 0)
    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = LiveEventBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResumeFinished() {
        super.onResumeFinished()
        // If no source is found the list is null, which takes the empty-view branch below.
        val source: MatchEventsSource? = DecorLookup.findFragment(this)
        val list = source?.getEvents(getPosition())
        // The cast relies on onFirstResume having installed the adapter first.
        val adapter = mBinding.recyclerView.adapter as FootballEventAdapter
        if (list.isNullOrEmpty()) {
            adapter.setList(list)
            adapter.setEmptyView(createEmptyView())
        } else {
            // Diffing against the current items updates only changed rows; toMutableList gives the
            // adapter its own copy.
            adapter.setDiffNewData(list.toMutableList(), null)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = FootballEventAdapter(mutableListOf())
    }

    companion object {
        fun newInstance(position:Int): MatchPageFragment {
            val fragment = MatchPageFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
