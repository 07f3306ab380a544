package livescore.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One tab of standings (a group or conference) as api/sports_analyze/match_ranking2 answers it:
 * a title and its rows. Football's flat answer is wrapped into one of these with an empty title.
 */
class BasketballStandingWrapper<T : Parcelable> {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("list")
    var list: ArrayList<T>? = null
}
