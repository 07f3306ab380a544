/*
 * Serializable notification record with content, a long time, a text createTime, isCall and
 * status.
 */
package com.demo.android.beans;

import java.io.Serializable;

public class Notify implements Serializable {
    public int id;
    public int userId;
    public String content;
    public long time;
    public String createTime;
    public boolean isCall;
    public int status;
}
