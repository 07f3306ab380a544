/*
 * Describes one task as Gson reads it from JSON, including a nested ProgressUser with the current
 * user's progress on it. Every scalar field is a String, even counts, order and ids, so callers
 * must parse numbers themselves and handle null when a key is absent. Gson's string handling also
 * takes bare JSON numbers, so both quoted and unquoted values load. Unlike the other progress
 * models it has setters, so a parsed item can be changed or built by hand.
 */
package app.progress.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TaskItem implements Serializable {

    @SerializedName("addtime")
    private String addTime;//任务添加时间
    /**
     * The hyphen in amend-limit cannot appear in a Java name, so this annotation is the only way
     * the key maps to the field.
     */
    @SerializedName("amend-limit")
    private String amendLimit;
    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;//任务描述
    @SerializedName("exp_num")
    private String expNum;//经验
    @SerializedName("icon")
    private String icon;//icon
    @SerializedName("id")
    private String id;
    @SerializedName("lz_num")
    private String lzNum;
    @SerializedName("name")
    private String name;//任务名称
    /**
     * Compare with userBean.getProgress() for the user's value; both are kept as given, with no
     * parsing here.
     */
    @SerializedName("num")
    private String num;//任务值
    @SerializedName("order")
    private String order;//任务序号
    @SerializedName("progress_end")
    private String progressEnd;
    @SerializedName("progress_start")
    private String progressStart;
    @SerializedName("progress_type")
    private String progressType;
    @SerializedName("sort")
    private String sort;
    @SerializedName("status")
    private String status;
    /**
     * Field tId maps to key tid; its accessors are named gettId and settId, so search by those
     * names.
     */
    @SerializedName("tid")
    private String tId;

    @SerializedName("type")
    private String type;//类型
    @SerializedName("updatetime")
    private String updateTime;
    /**
     * A nested JSON object deserialized into ProgressUser; null when the key is missing, so guard
     * before reading the user's progress.
     */
    @SerializedName("user")
    private ProgressUser userBean;//用户
    @SerializedName("withdraw")
    private String withdraw;//提现

    public String getAddTime() {
        return addTime;
    }

    public String getAmendLimit() {
        return amendLimit;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getExpNum() {
        return expNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLzNum() {
        return lzNum;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getOrder() {
        return order;
    }

    public String getProgressEnd() {
        return progressEnd;
    }

    public String getProgressStart() {
        return progressStart;
    }

    public String getProgressType() {
        return progressType;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public ProgressUser getUserBean() {
        return userBean;
    }

    public String getWithdraw() {
        return withdraw;
    }

    /**
     * Named after the field tId, so its name differs from the getTid used in the other models.
     */
    public String gettId() {
        return tId;
    }

    /**
     * Setters assign values directly with no parsing or validation; a value set here need not look
     * like what the server sends.
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAmendLimit(String amendLimit) {
        this.amendLimit = amendLimit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpNum(String expNum) {
        this.expNum = expNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLzNum(String lzNum) {
        this.lzNum = lzNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setProgressEnd(String progressEnd) {
        this.progressEnd = progressEnd;
    }

    public void setProgressStart(String progressStart) {
        this.progressStart = progressStart;
    }

    public void setProgressType(String progressType) {
        this.progressType = progressType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Replaces the nested user object by reference; null is accepted and clears it.
     */
    public void setUserBean(ProgressUser userBean) {
        this.userBean = userBean;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * Pairs with gettId; stores the value under field tId for key tid.
     */
    public void settId(String tId) {
        this.tId = tId;
    }
}
