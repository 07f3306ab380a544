/*
 * Models a user's profile as Gson maps it from mostly snake_case JSON keys onto camelCase fields:
 * identity and role flags, chat signature, nickname and avatar, experience, several balance
 * strings, social counts, a guard entry and a manager-permission object. Being Serializable, an
 * instance can be passed whole through Java serialization, and the fixed serialVersionUID keeps
 * stored copies readable while fields stay compatible. Each method is a plain getter or setter
 * with no checks, so absent keys leave ints at 0 and references null.
 */
package com.zalbenex.live.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.zalbenex.live.ui.manager.ManagerUserInfo;

/**
 * Unless ManagerUserInfo and NobelListBean are themselves Serializable, writing an instance with
 * those fields set fails with NotSerializableException.
 */
public class UserInfo implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 141315161718191140L;

    /**
     * id and uid are mapped from separate keys, and nothing in this class ties them together.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("uid")
    private int uid;
    @SerializedName("type")
    private int type;
    @SerializedName("sex")
    private int sex;
    /**
     * Flag fields such as is_guard, is_anchor and is_live are stored as raw ints; the class does
     * not restrict them to 0 or 1.
     */
    @SerializedName("is_guard")
    private int isGuard;
    //聊天字段
    @SerializedName("userSig")
    private String userSig;

    @SerializedName("user_nickname")
    private String userNickname;
    /** A room manager's permission, stored where SessionStore.getPermission reads it. */
    @SerializedName("user_manage_permission")
    private ManagerUserInfo managePermission;
    @SerializedName("is_anchor")
    private int isAnchor;
    @SerializedName("match_id")
    private int matchId;
    @SerializedName("is_live")
    private int isLive;

    /**
     * exp is an int while total_exp is a string; current_exp is a separate field declared near the
     * end of the class and returned by getCurrentExp.
     */
    @SerializedName("exp")
    private int exp;
    @SerializedName("total_exp")
    private String totalExp;
    @SerializedName("exp_icon")
    private String expIcon;
    /**
     * freeze_balance, balance, balances and withdrawal_balance are four distinct keys, each held
     * as a string; the class computes nothing between them, so callers parse them themselves.
     */
    @SerializedName("freeze_balance")
    private String freezeBalance;

    /**
     * These accessors sit above the field they use, which Java allows because methods may refer to
     * fields declared later in the class.
     */
    public int getIsWriter() {
        return isWriter;
    }

    public void setIsWriter(int isWriter) {
        this.isWriter = isWriter;
    }

    @SerializedName("is_writer")
    private int isWriter;

    public int getIsWatchlist() {
        return isWatchlist;
    }

    public void setIsWatchlist(int isWatchlist) {
        this.isWatchlist = isWatchlist;
    }

    @SerializedName("is_watchlist")
    private int isWatchlist;

    public String getBalances() {
        return balances;
    }

    public void setBalances(String balances) {
        this.balances = balances;
    }

    @SerializedName("balances")
    private String balances;

    public String getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public void setWithdrawalBalance(String withdrawalBalance) {
        this.withdrawalBalance = withdrawalBalance;
    }

    @SerializedName("withdrawal_balance")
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
    * Returns current_exp, not exp; the two come from different keys.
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

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    @SerializedName("signature")
    private String signature;
    @SerializedName("attention")
    private int attention;
    @SerializedName("balance")
    private String balance;
    @SerializedName("channel_code")
    private String channelCode;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("heat")
    private int heat;
    @SerializedName("post_num")
    private int postNum;
    @SerializedName("user_email")
    private String userEmail;
    @SerializedName("user_login")
    private String userLogin;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("avatar")
    private String avatar;
    /**
     * votestotal is kept as a string while attention_num and article_num are ints, so only the
     * counts default to 0 when missing.
     */
    @SerializedName("votestotal")
    private String voteTotal;
    @SerializedName("attention_num")
    private int attentionNum;
    @SerializedName("article_num")
    private int articleNum;
    @SerializedName("votestotal_icon")
    private String voteTotalIcon;
    /**
     * user_type is distinct from the field mapped from the type key; both are raw ints.
     */
    @SerializedName("user_type")
    private int userType;
    @SerializedName("difference")
    private int difference;

    /**
     * NobelListBean resolves from this same package, since no import names it; it is null when the
     * guard key is absent.
     */
    public NobelListBean getGuard() {
        return guard;
    }

    public void setGuard(NobelListBean guard) {
        this.guard = guard;
    }

    /**
     * is_attention and attention are separate keys with separate fields, and nothing here keeps
     * them in step.
     */
    @SerializedName("is_attention")
    private int isAttention;
    @SerializedName("guard")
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

    public String getBalance() {
        return balance;
    }

    /** 1 once the user has set a pay password (needed to withdraw). */
    @SerializedName("is_defray_pass")
    private int isDefrayPass;

    /**
     * These accessor names keep the snake_case key, unlike the rest of the class, so callers use
     * getIs_defray_pass and setIs_defray_pass.
     */
    public int getIs_defray_pass() {
        return isDefrayPass;
    }

    public void setIs_defray_pass(int isDefrayPass) {
        this.isDefrayPass = isDefrayPass;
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

    /**
     * Only current_exp changes here; exp and total_exp are left untouched.
     */
    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    @SerializedName("current_exp")
    private int currentExp;

    /**
     * The class has no setter for this field; Gson fills it reflectively from
     * user_manage_permission, and it stays null when that key is missing.
     */
    public ManagerUserInfo getManagePermission() {
        return managePermission;
    }
}
