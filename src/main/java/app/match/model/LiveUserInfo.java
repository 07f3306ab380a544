package app.match.model;

/**
 * The "userData" section of LiveRoomDetail. "iszr" is decoded as a boolean, while "is_attention"
 * is an int flag.
 */
public class LiveUserInfo
{
	@json.JsonField("attention")
	private int attention;

	@json.JsonField("avatar")
	private String avatar;

	@json.JsonField("heat")
	private int heat;

	@json.JsonField("is_attention")
	private int isAttention;

	@json.JsonField("title")
	private String title;

	@json.JsonField("uid")
	private int userId;

	@json.JsonField("user_nickname")
	private String nickname;

	@json.JsonField("iszr")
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
