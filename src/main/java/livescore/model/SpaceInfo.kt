package livescore.model

import com.google.gson.annotations.SerializedName

/**
 * The venue of a football match ("space" in api/football/football_match_detail). Screens show
 * only its name, and fall back to a tip text when it is null.
 */
class SpaceInfo {
    @SerializedName("name")
    val name: String? = null
}
