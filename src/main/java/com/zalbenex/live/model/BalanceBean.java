/*
 * Records one balance entry with an amount change, the resulting balance, descriptive text, type
 * codes and two timestamps, through plain accessors. The fields carry no @SerializedName, so a
 * name-based mapper such as Gson binds them to keys spelled exactly as declared, for example
 * user_id and type2.
 */
package com.zalbenex.live.model;

public class BalanceBean {

    private int id;
    private String type;
    private String description;
    private String remark;
    /**
     * Amounts are kept as strings, so they display as received and need parsing before any
     * arithmetic.
     */
    private String change;
    private String balance;
    private int user_id;
    /**
     * The two time fields differ in type, updatetime an int and addtime a string, so comparing
     * them needs a conversion first.
     */
    private int updatetime;
    private String addtime;
    private int type2;

    public String getAddtime() {
        return addtime;
    }

    public String getBalance() {
        return balance;
    }

    public String getChange() {
        return change;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public int getType2() {
        return type2;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
