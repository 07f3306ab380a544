package front;

/**
 * One live room of the front list, as api/front/liveList ({@code ApiStores.getFrontLiveList})
 * answers it. The list screens read it through the short getters below: a() avatar, b() heat,
 * c() room id, d() thumb, e() title tags ("subtitle title"), f() anchor id, g() nickname.
 */
public class FrontLiveBean {
    private int id;
    private int uid;
    private String avatar;
    private int heat;
    private String thumb;
    private String title;
    private String user_nickname;

    public String a() {
        return avatar;
    }

    public int b() {
        return heat;
    }

    public int c() {
        return id;
    }

    public String d() {
        return thumb;
    }

    public String e() {
        return title;
    }

    public int f() {
        return uid;
    }

    public String g() {
        return user_nickname;
    }

    public int getAnchorId() {
        return uid;
    }
}
