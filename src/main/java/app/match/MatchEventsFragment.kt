/*
 * Shows a match's teams and event timeline in a RecyclerView. onFirstResume installs the layout
 * manager and an adapter configured by the matchType argument. onResumeFinished takes the
 * MatchInfo held by the enclosing decor and passes it to setDetail when it differs from the one
 * already shown. setDetail fills in the team names and logos and turns the data into a list of
 * EventInfo rows. setDetail needs mBinding from createContentView and the adapter from
 * onFirstResume, because it dereferences and casts both.
 */
package app.match

import ui.match.MatchEventAdapter as ImportantAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.ActivityCallback
import app.base2.BaseFragment
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import data.DataConsumer
import app.binding.ImportantEventBinding
import app.decor2.DecorHelper
import app.ui.image2.ImageLoader2
import livescore.model.EventInfo
import livescore.model.GoalEvent
import livescore.model.MatchDetail
import livescore.model.MatchInfo
import livescore.model.MatchListItem

class MatchEventsFragment : BaseFragment(), ActivityCallback, DataConsumer {
    private lateinit var mBinding: ImportantEventBinding
    /**
     * Last value given to setDetail, including null; onResumeFinished compares against it with
     * equals so it does not rebuild the list for the same data.
     */
    private var detail: MatchInfo? = null

    /**
     * Read from arguments on every access, and 2 when the key is absent. Only 0 shows the venue
     * and introduction views.
     */
    private val matchType: Int
        get() = ensureArguments().getInt("matchType", 2)

    private val isLabelVisible: Boolean
        get() = ensureArguments().getBoolean("labelVisible", false)

    override fun setDetail(detail: MatchInfo?) {
        this.detail = detail
        if (detail != null) {
            ImageLoader2.load(requestManager2, detail.getHomeTeamLogo(), mBinding.homeTeamLogo, -1, -1)
            mBinding.homeTeamName.text = detail.getHomeTeamName()
            mBinding.awayTeamName.text = detail.getAwayTeamName()
            ImageLoader2.load(requestManager2, detail.getAwayTeamLogo(), mBinding.awayTeamLogo, -1, -1)
            // Only a MatchDetail with a non-empty tliveEvents fills the list this way. The venue
            // falls back to a string resource when spaceInfo or its name is null.
            if (detail is MatchDetail && !detail.tliveEvents.isNullOrEmpty()) {
                mBinding.venueInfo.text =
                    detail.spaceInfo?.name ?: ResUtils.getAppString(R.string.tip_no_venue_information)
                val list = ArrayList<EventInfo?>()
                for (i in detail.tliveEvents.indices) {
                    // Each wrapper reads tliveEvents[i] on every property access instead of
                    // holding copies of its values.
                    val event = object : EventInfo {
                        override val type: Int
                            get() = detail.tliveEvents[i].type

                        override val time: String?
                            get() = detail.tliveEvents[i].time

                        override val data: String?
                            get() = detail.tliveEvents[i].data

                        override val position: Int
                            get() = detail.tliveEvents[i].position
                    }
                    list.add(event)
                }
                (mBinding.recyclerView.adapter as ImportantAdapter).setList(list)
            } else if (detail is MatchListItem && !detail.tlive.isNullOrEmpty()) {
                mBinding.footballEventIntroduction.visibility = View.GONE
                val list = ArrayList<EventInfo?>()
                var eventInfo: EventInfo
                // a title row for each period, followed by that period's events
                for (i in detail.tlive.indices) {
                    // Title row: type -1, no time and position 0, with the period label as its
                    // data.
                    eventInfo = object : EventInfo {
                        override val type: Int
                            get() = -1

                        override val time: String?
                            get() = null

                        override val data: String?
                            get() = when (detail.tlive.size - i) {
                                1 -> {
                                    // 第一节
                                    ResUtils.getAppString(R.string.part_one)
                                }

                                2 -> {
                                    ResUtils.getAppString(R.string.part_two)
                                }

                                3 -> {
                                    ResUtils.getAppString(R.string.part_three)
                                }

                                4 -> {
                                    ResUtils.getAppString(R.string.part_four)
                                }

                                5 -> {
                                    ResUtils.getAppString(R.string.match_overtime)
                                }

                                else -> {
                                    null
                                }
                            }

                        override val position: Int
                            get() = 0
                    }

                    list.add(eventInfo)

                    val events = detail.tlive[i] as List<GoalEvent>
                    for (goal in events) {
                        list.add(goal)
                    }
                }
                (mBinding.recyclerView.adapter as ImportantAdapter).setList(list)
            } else {
                (mBinding.recyclerView.adapter as ImportantAdapter).setList(null)
                (mBinding.recyclerView.adapter as ImportantAdapter).setEmptyView(createEmptyView())
            }
        } else {
            (mBinding.recyclerView.adapter as ImportantAdapter).setList(null)
            (mBinding.recyclerView.adapter as ImportantAdapter).setEmptyView(createEmptyView())
        }
    }

    /**
     * mBinding is only set here, so a setDetail call before this would fail on the lateinit
     * property.
     */
    override fun createContentView(inflater: LayoutInflater): View {
        mBinding = ImportantEventBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * A null decor, null data, or data that is not a MatchInfo clears the list and shows the empty
     * view.
     */
    override fun onResumeFinished() {
        val decor = DecorHelper.findDecor(this)
        val data = decor?.data
        if (data == null) {
            setDetail(null)
        } else if (data is MatchInfo) {
            if (data != detail) {
                setDetail(data)
            }
        } else {
            setDetail(null)
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = ImportantAdapter(ArrayList(), matchType)
        mBinding.teamLabel.visibility = if (isLabelVisible) View.VISIBLE else View.GONE
        // Only matchType 0 shows the introduction and venue views. A MatchListItem with periods
        // hides the introduction again in setDetail.
        if (matchType == 0) {
            mBinding.footballEventIntroduction.visibility = View.VISIBLE
            mBinding.venueInfo.visibility = View.VISIBLE
        } else {
            mBinding.footballEventIntroduction.visibility = View.GONE
            mBinding.venueInfo.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Both values go into arguments, so matchType and isLabelVisible read them back on each
         * access.
         */
        fun newInstance(matchType: Int, labelVisible: Boolean = false): MatchEventsFragment {
            val fragment = MatchEventsFragment()
            val bundle = Bundle()
            bundle.putInt("matchType", matchType)
            bundle.putBoolean("labelVisible", labelVisible)
            fragment.arguments = bundle
            return fragment
        }
    }
}
