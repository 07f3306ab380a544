package app.anchor

import androidx.fragment.app.Fragment
import com.smallnine.live.R
import com.zalbenex.live.util.ResUtils

/**
 * The pages of a room's ranking pager: the contribution ranking (coins spent on gifts to the
 * anchor) and the speaking ranking (messages sent in the room).
 */
class AnchorTabs {
    companion object {
        const val ROOM = "room"
        const val SPEAKING = "speaking"

        /** Every tab key, or only [key] when it names one. */
        fun getTabs(key: String?): Array<String> =
            if (key == ROOM || key == SPEAKING) arrayOf(key) else arrayOf(ROOM, SPEAKING)

        fun createFragment(key: String, anchorId: Int): Fragment = RankingFragment.newInstance(key, anchorId)

        fun getTabTitle(key: String): String =
            ResUtils.getAppString(if (key == SPEAKING) R.string.ranking_speaking else R.string.ranking_room)
    }
}
