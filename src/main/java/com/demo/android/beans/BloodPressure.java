/*
 * Plain record of one blood pressure entry, keyed by id and userId.
 */
package com.demo.android.beans;

public class BloodPressure {
    public int id;
    public int userId;
    public String time;
    public String highValue;
    public String lowValue;
}
