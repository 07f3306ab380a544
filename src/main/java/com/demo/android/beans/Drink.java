/*
 * Plain record of one drink entry: owner, time, month, day and count.
 */
package com.demo.android.beans;

public class Drink {
    public int id;
    public int userId;
    public String time;
    public int month;
    public int day;
    public int count;
}
