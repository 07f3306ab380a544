/*
 * Holds the "userData" object of a live room: streamer id, nickname, avatar, title, attention
 * counts and the heat value. It has read-only getters only, and LiveRoomDetail wraps each of them
 * with its own defaults for when this object is absent.
 */
package app.match.model;

public class LiveUserInfo
{
	@app.json.JsonField("attention")
	private int attention;

	@app.json.JsonField("avatar")
	private String avatar;

	@app.json.JsonField("heat")
	private int heat;

	@app.json.JsonField("is_attention")
	private int isAttention;

	@app.json.JsonField("title")
	private String title;

	@app.json.JsonField("uid")
	private int userId;

	@app.json.JsonField("user_nickname")
	private String nickname;

	/**
	 * Parsed directly as a boolean; LiveRoomDetail.isZr returns false when this whole object is
	 * missing.
	 */
	@app.json.JsonField("iszr")
	private boolean isZr;

	public int getAttention()
    {
        return attention;
    }

	public String getAvatar()
	{
		return avatar;
	}

	public int getHeat()
	{
		return heat;
	}

	public int getIsAttention()
	{
        return isAttention;
    }

	public String getTitle()
    {
        return title;
    }

	public int getUserId()
    {
        return userId;
    }

	public String getNickname()
    {
        return nickname;
    }

	public boolean isZr()
	{
		return isZr;
	}
}
