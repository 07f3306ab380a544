/*
 * Maps a round id and a numeric stage, and turns the stage into a localized label taken from the
 * app's string resources.
 */
package dalnedor;

import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.json.JsonField;

public class RoundInfo {
    @JsonField("round_id")
    private int roundId;
    @JsonField("stage")
    private int stage;

    public String getStageName() {
        // Each stage from 1 to 7 picks its own resource; for example, stage 3 gives
        // esports_stage_3. Any other value, including the int default 0 or a negative number,
        // falls to esports_stage_unknown. The string is looked up again on every call.
        switch (stage) {
            case 1:
                return ResUtils.getAppString(R.string.esports_stage_1);
            case 2:
                return ResUtils.getAppString(R.string.esports_stage_2);
            case 3:
                return ResUtils.getAppString(R.string.esports_stage_3);
            case 4:
                return ResUtils.getAppString(R.string.esports_stage_4);
            case 5:
                return ResUtils.getAppString(R.string.esports_stage_5);
            case 6:
                return ResUtils.getAppString(R.string.esports_stage_6);
            case 7:
                return ResUtils.getAppString(R.string.esports_stage_7);
            default:
                return ResUtils.getAppString(R.string.esports_stage_unknown);
        }
    }

    public int getRoundId() {
        return roundId;
    }
}
