/*
 * Wraps one string from the xing_account JSON key, read through a single getter.
 */
package app.vote.model;

import com.google.gson.annotations.SerializedName;

public class XingAccount {

    @SerializedName("xing_account")
    private String xingAccount;

    public String getXingAccount() {
        return xingAccount;
    }
}
