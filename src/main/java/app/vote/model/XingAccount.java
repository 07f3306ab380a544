package app.vote.model;

import t7.c_2;

/**
 * Single-value wrapper; getXingAccount returns null when the value is absent.
 */
public class XingAccount {

    @c_2("xing_account")
    private String xingAccount;

    public String getXingAccount() {
        return xingAccount;
    }
}
