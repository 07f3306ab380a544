/*
 * Plain record of one heart rate entry, with its value held as text.
 */
package com.demo.android.beans;

public class HeartRate {
    public int id;
    public int userId;
    public String time;
    public String value;
}
