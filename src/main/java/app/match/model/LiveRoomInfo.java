/*
 * Holds the "info" object of a live room as parsed through @app.json.JsonField, with one field per
 * JSON key. Only a subset has getters: the teams and logos, the ids, the stream pull address and
 * type, the live and record flags and the two timestamps. LiveRoomDetail forwards those getters
 * and supplies defaults when this whole object is absent. The remaining fields are filled from the
 * JSON but have no accessor in this class.
 */
package app.match.model;

public class LiveRoomInfo
{
	@app.json.JsonField("mars_live_id")
	private int marsLiveId;

	@app.json.JsonField("mars_game_id")
	private int marsGameId;

	@app.json.JsonField("mars_stream_flv_url")
	private String flvUrl;

	@app.json.JsonField("mars_stream_m3u8_url")
	private String m3u8Url;

	@app.json.JsonField("typeName")
	private String typeName;

	@app.json.JsonField("isliveName")
	private String isLiveName;

	@app.json.JsonField("match_time")
	private String matchTime;

	@app.json.JsonField("away_logo")
	private String awayLogo;

	@app.json.JsonField("away_name")
	private String awayName;

	@app.json.JsonField("home_logo")
	private String homeLogo;

	@app.json.JsonField("home_name")
	private String homeName;

	@app.json.JsonField("game_id")
	private int gameId;

	/**
	 * The JSON key "id" is stored as roomId and exposed as getId, so the Java name and the key
	 * differ.
	 */
	@app.json.JsonField("id")
	private int roomId;

	/**
	 * This is a real boolean, unlike islive, ishot and the other flags below, which arrive as
	 * ints.
	 */
	@app.json.JsonField("isRecord")
	private boolean isRecord;

	@app.json.JsonField("match_id")
	private int matchId;

	/**
	 * Read from the key "name" even though it is held as streamName; there is no getter for it.
	 */
	@app.json.JsonField("name")
	private String streamName;

	@app.json.JsonField("record_task_id")
	private int recordTaskId;

	@app.json.JsonField("stream")
	private String stream;

	@app.json.JsonField("stream_type")
	private int streamType;

	@app.json.JsonField("video_source_type")
	private int videoSourceType;

	/**
	 * Both timestamps are kept exactly as the JSON gives them, with no conversion. LiveRoomDetail
	 * returns 0 for each when "info" is missing. matchTime below is a separate string form and is
	 * not derived from these.
	 */
	@app.json.JsonField("starttime")
	private long startTime;

	@app.json.JsonField("servertime")
	private long serverTime;

	/**
	 * LiveRoomDetail.getTitle ignores this field and uses the title from the user object instead.
	 */
	@app.json.JsonField("title")
	private String title;

	@app.json.JsonField("type")
	private int type;

	/**
	 * The same "uid" key also appears in LiveUserInfo; LiveRoomDetail.getUserId reads that copy,
	 * not this one.
	 */
	@app.json.JsonField("uid")
	private int userId;

	@app.json.JsonField("thumb")
	private String thumb;

	@app.json.JsonField("pull")
	private String pull;

	@app.json.JsonField("pull_type")
	private int pullType;

	@app.json.JsonField("push")
	private String push;

	/**
	 * An int flag exposed as an int through getIsLive, so callers compare it numerically rather
	 * than as a boolean.
	 */
	@app.json.JsonField("islive")
	private int isLive;

	@app.json.JsonField("hotvotes")
	private int hotVotes;

	@app.json.JsonField("viewers")
	private int viewers;

	@app.json.JsonField("live_duration")
	private String liveDuration;

	@app.json.JsonField("ishot")
	private int isHot;

	@app.json.JsonField("isrecommend")
	private int isRecommend;

	@app.json.JsonField("is_home")
	private int isHome;

	/**
	 * A nested vid; LiveRoomDetail.getVid returns its own top-level vid, not this value.
	 */
	@app.json.JsonField("vid")
	private String vid;

	@app.json.JsonField("live_format")
	private String liveFormat;

	@app.json.JsonField("is_webrtc")
	private int isWebrtc;

	@app.json.JsonField("loadingBar")
	private String loadingBar;

	@app.json.JsonField("mars_match_id")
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
