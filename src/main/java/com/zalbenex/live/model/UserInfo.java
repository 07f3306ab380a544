package com.zalbenex.live.model;

import java.io.Serializable;

import t7.c_2;

/**
 * Changing serialVersionUID makes instances serialized earlier fail to deserialize. No field is
 * transient, so the serialized form carries mobile, userEmail, userSig and every balance.
 */
public class UserInfo implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 141315161718191140L;

    /**
     * id and uid are separate fields; setting one never changes the other.
     */
    @c_2("id")
    private int id;
    @c_2("uid")
    private int uid;
    @c_2("type")
    private int type;
    @c_2("sex")
    private int sex;
    /**
     * Flags such as isGuard, isAnchor, isLive, isWriter, isWatchlist and isAttention are ints
     * accepted without range checks, and read 0 when unset.
     */
    @c_2("is_guard")
    private int isGuard;
    //聊天字段
    @c_2("userSig")
    private String userSig;

    @c_2("user_nickname")
    private String userNickname;
    @c_2("is_anchor")
    private int isAnchor;
    @c_2("match_id")
    private int matchId;
    @c_2("is_live")
    private int isLive;

    /**
     * exp is an int while totalExp is a string. The two are stored independently and nothing keeps
     * them consistent.
     */
    @c_2("exp")
    private int exp;
    @c_2("total_exp")
    private String totalExp;
    @c_2("exp_icon")
    private String expIcon;
    /**
     * Money amounts, including balances, withdrawalBalance and balance, are kept as strings. They
     * must be parsed before any arithmetic and may be null.
     */
    @c_2("freeze_balance")
    private String freezeBalance;

    public int getIsWriter() {
        return isWriter;
    }

    public void setIsWriter(int isWriter) {
        this.isWriter = isWriter;
    }

    @c_2("is_writer")
    private int isWriter;

    public int getIsWatchlist() {
        return isWatchlist;
    }

    public void setIsWatchlist(int isWatchlist) {
        this.isWatchlist = isWatchlist;
    }

    @c_2("is_watchlist")
    private int isWatchlist;

    public String getBalances() {
        return balances;
    }

    public void setBalances(String balances) {
        this.balances = balances;
    }

    @c_2("balances")
    private String balances;

    public String getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public void setWithdrawalBalance(String withdrawalBalance) {
        this.withdrawalBalance = withdrawalBalance;
    }

    @c_2("withdrawal_balance")
    private String withdrawalBalance;

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public void setIsGuard(int isGuard) {
        this.isGuard = isGuard;
    }

    public int getIsGuard() {
        return isGuard;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
   /**
    * Reads currentExp, a field apart from exp. setExp does not change this value; only
    * setCurrentExp does.
    */
   public int getCurrentExp(){
      return currentExp;
   }
    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getExp() {
        return exp;
    }

    public void setTotalExp(String totalExp) {
        this.totalExp = totalExp;
    }

    public String getTotalExp() {
        return totalExp;
    }

    public void setExpIcon(String expIcon) {
        this.expIcon = expIcon;
    }

    public String getExpIcon() {
        return expIcon;
    }

    ////////////////////////////////IM//////////////////////////////////
    public String getUserSig() {
        return userSig;
    }

    /**
     * userSig is stored as given, with no check for null or empty.
     */
    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    @c_2("signature")
    private String signature;
    @c_2("attention")
    private int attention;
    @c_2("balance")
    private String balance;
    @c_2("channel_code")
    private String channelCode;
    @c_2("device_type")
    private String deviceType;
    @c_2("heat")
    private int heat;
    @c_2("post_num")
    private int postNum;
    @c_2("user_email")
    private String userEmail;
    @c_2("user_login")
    private String userLogin;
    @c_2("mobile")
    private String mobile;
    @c_2("avatar")
    private String avatar;
    /**
     * voteTotal is a string while attentionNum and articleNum are ints. The counts read 0 when
     * unset, the string null.
     */
    @c_2("votestotal")
    private String voteTotal;
    @c_2("attention_num")
    private int attentionNum;
    @c_2("article_num")
    private int articleNum;
    @c_2("votestotal_icon")
    private String voteTotalIcon;
    @c_2("user_type")
    private int userType;
    /**
     * difference accepts any int, negative included; nothing here bounds it.
     */
    @c_2("difference")
    private int difference;

    /**
     * Returns the stored object itself, so changes made through it show in this UserInfo.
     */
    public NobelListBean getGuard() {
        return guard;
    }

    public void setGuard(NobelListBean guard) {
        this.guard = guard;
    }

    @c_2("is_attention")
    private int isAttention;
    /**
     * NobelListBean must be Serializable, or serializing a UserInfo with a non-null guard throws
     * NotSerializableException.
     */
    @c_2("guard")
    private NobelListBean guard;

    public String getSignature() {
        return signature;
    }

    public int getAttention() {
        return attention;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getHeat() {
        return heat;
    }

    public int getPostNum() {
        return postNum;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFreezeBalance() {
        return freezeBalance;
    }

    public String getVoteTotal() {
        return voteTotal;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFreezeBalance(String freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public void setVoteTotal(String voteTotal) {
        this.voteTotal = voteTotal;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public int getUserType() {
        return userType;
    }

    public String getVoteTotalIcon() {
        return voteTotalIcon;
    }

    public int getDifference() {
        return difference;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVoteTotalIcon(String voteTotalIcon) {
        this.voteTotalIcon = voteTotalIcon;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    @c_2("current_exp")
    private int currentExp;
}
