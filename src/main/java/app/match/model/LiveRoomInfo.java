package app.match.model;

/**
 * Bound from the room payload by JSON key. Several field names differ from their keys ("id" is
 * roomId, "name" is streamName, "uid" is userId), so search by key when matching the payload. Most
 * flags are ints, while isRecord is a boolean.
 */
public class LiveRoomInfo
{
	@json.JsonField("mars_live_id")
	private int marsLiveId;

	@json.JsonField("mars_game_id")
	private int marsGameId;

	@json.JsonField("mars_stream_flv_url")
	private String flvUrl;

	@json.JsonField("mars_stream_m3u8_url")
	private String m3u8Url;

	@json.JsonField("typeName")
	private String typeName;

	@json.JsonField("isliveName")
	private String isLiveName;

	@json.JsonField("match_time")
	private String matchTime;

	@json.JsonField("away_logo")
	private String awayLogo;

	@json.JsonField("away_name")
	private String awayName;

	@json.JsonField("home_logo")
	private String homeLogo;

	@json.JsonField("home_name")
	private String homeName;

	@json.JsonField("game_id")
	private int gameId;

	/**
	 * The key is "id", but the getter is getId(), not getRoomId().
	 */
	@json.JsonField("id")
	private int roomId;

	/**
	 * This is decoded as a boolean, unlike the int flags such as islive and ishot. Changing its
	 * type changes how the payload value must arrive.
	 */
	@json.JsonField("isRecord")
	private boolean isRecord;

	@json.JsonField("match_id")
	private int matchId;

	@json.JsonField("name")
	private String streamName;

	@json.JsonField("record_task_id")
	private int recordTaskId;

	@json.JsonField("stream")
	private String stream;

	@json.JsonField("stream_type")
	private int streamType;

	@json.JsonField("video_source_type")
	private int videoSourceType;

	/**
	 * Both times are kept as raw longs from the payload, with no unit conversion here.
	 */
	@json.JsonField("starttime")
	private long startTime;

	@json.JsonField("servertime")
	private long serverTime;

	@json.JsonField("title")
	private String title;

	@json.JsonField("type")
	private int type;

	@json.JsonField("uid")
	private int userId;

	@json.JsonField("thumb")
	private String thumb;

	@json.JsonField("pull")
	private String pull;

	@json.JsonField("pull_type")
	private int pullType;

	@json.JsonField("push")
	private String push;

	/**
	 * An int flag, returned as is by getIsLive(). Callers compare numbers, not booleans.
	 */
	@json.JsonField("islive")
	private int isLive;

	@json.JsonField("hotvotes")
	private int hotVotes;

	@json.JsonField("viewers")
	private int viewers;

	@json.JsonField("live_duration")
	private String liveDuration;

	@json.JsonField("ishot")
	private int isHot;

	@json.JsonField("isrecommend")
	private int isRecommend;

	@json.JsonField("is_home")
	private int isHome;

	@json.JsonField("vid")
	private String vid;

	@json.JsonField("live_format")
	private String liveFormat;

	@json.JsonField("is_webrtc")
	private int isWebrtc;

	@json.JsonField("loadingBar")
	private String loadingBar;

	@json.JsonField("mars_match_id")
	private int marsMatchId;

	public String getAwayLogo()
	{
		return awayLogo;
	}

	public String getAwayName()
	{
		return awayName;
	}

	public int getGameId()
	{
		return gameId;
	}

	public String getHomeLogo()
	{
		return homeLogo;
	}

	public String getHomeName()
	{
		return homeName;
	}

	/**
	 * Returns roomId, the value under the "id" key.
	 */
	public int getId()
	{
		return roomId;
	}

	public int getIsLive()
	{
		return isLive;
	}

	public int getMatchId()
	{
        return matchId;
    }

	public String getPull()
	{
		return pull;
	}

	public int getPullType()
	{
		return pullType;
	}

	public long getServerTime()
	{
		return serverTime;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public String getThumb()
	{
		return thumb;
	}

	public int getType()
	{
		return type;
	}

	public boolean isRecord()
	{
		return isRecord;
	}
}
