/*
 * Describes one daily task definition together with the current user's progress on it, as a
 * serializable object with a getter and setter per field and no behavior of its own. Nearly every
 * value is a String, including the counts, the sort and order positions, and the add and update
 * times. Any ordering or arithmetic on them must parse the text first. The one nested value,
 * userBean under the key "user", is a DailyTaskUserBean that holds the per-user progress fields
 * such as progress_str and progress_status. Like the other beans, it starts with every field null,
 * so userBean stays null until it is set.
 */
package com.zalbenex.live.model.dailytask;

import e.d.b.x.c;

import java.io.Serializable;

public class DailyTaskBean implements Serializable {

    @c("addtime")
    private String addTime;
    /**
     * This annotation key uses a hyphen ("amend-limit"), while every other key in these classes
     * uses underscores or no separator. It has to be written exactly as it stands.
     */
    @c("amend-limit")
    private String amendLimit;
    @c("code")
    private String code;
    @c("description")
    private String description;
    @c("exp_num")
    private String expNum;
    @c("icon")
    private String icon;
    @c("id")
    private String id;
    @c("lz_num")
    private String lzNum;
    @c("name")
    private String name;
    @c("num")
    private String num;
    @c("order")
    private String order;
    @c("progress_end")
    private String progressEnd;
    /**
     * progress_start, progress_end and progress_type also exist on the nested DailyTaskUserBean as
     * separate fields. Setting one copy leaves the other unchanged.
     */
    @c("progress_start")
    private String progressStart;
    @c("progress_type")
    private String progressType;
    @c("sort")
    private String sort;
    @c("status")
    private String status;
    @c("tid")
    private String tId;
    @c("type")
    private String type;
    @c("updatetime")
    private String updateTime;
    /**
     * The Java name is userBean but the key is "user". getUserBean returns the stored instance
     * itself, so changes made through it are seen by every holder of this task.
     */
    @c("user")
    private DailyTaskUserBean userBean;
    @c("withdraw")
    private String withdraw;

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

    public DailyTaskUserBean getUserBean() {
        return userBean;
    }

    public String getWithdraw() {
        return withdraw;
    }

    /**
     * Uses the same lower-case spelling as the other beans (gettId, settId), so callers must match
     * it exactly.
     */
    public String gettId() {
        return tId;
    }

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

    public void setUserBean(DailyTaskUserBean userBean) {
        this.userBean = userBean;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public void settId(String tId) {
        this.tId = tId;
    }
}
