/*
 * Stores the health records in one SQLite file through a single static helper. App.init calls
 * open, then the screens reach the store through getDao. onCreate builds four tables, each row
 * keyed by an autoincrement id and tied to a user by userId, and seeds one empty user. Each query
 * method maps cursor rows to beans through the shared query helper and a Row lambda, and each
 * insert method writes the new row id back into the bean it was given.
 */
package com.demo.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.demo.android.beans.Drink;
import com.demo.android.beans.HeartRate;
import com.demo.android.beans.Notify;
import com.demo.android.beans.User;
import com.demo.android.util.SomeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The health-record store: users, drinks (one row a user and day), heart rates and reminders, in
 * the application's own SQLite database. getDao() is the store the screens write to.
 */
public class Database extends SQLiteOpenHelper {
    /**
     * Null until open runs; getDao before that returns null.
     */
    private static Database dao;

    private Database(Context context) {
        // Version 1 with an empty onUpgrade: a schema change needs a version bump and upgrade
        // steps, or existing installs keep the old tables.
        super(context, "health.db", null, 1);
    }

    public static void open(Context context) {
        // Reopening closes the previous helper so its connection is not left open.
        if (dao != null) {
            dao.close();
        }
        dao = new Database(context);
    }

    public static Database getDao() {
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (userId INTEGER PRIMARY KEY AUTOINCREMENT, password TEXT, name TEXT,"
                + " face TEXT, phone TEXT, wechat TEXT, qq TEXT)");
        db.execSQL("CREATE TABLE drink (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, time TEXT,"
                + " month INTEGER, day INTEGER, count INTEGER)");
        db.execSQL("CREATE TABLE heart_rate (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, time TEXT,"
                + " value TEXT)");
        db.execSQL("CREATE TABLE notify (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, content TEXT,"
                + " time INTEGER, createTime TEXT, isCall INTEGER, status INTEGER)");
        // No sign-in screen makes users: the store starts with the one user the screens keep.
        db.execSQL("INSERT INTO user DEFAULT VALUES");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public User queryUser() {
        // Ordered by userId, so with several users the oldest row wins. The seeded row from
        // onCreate, whose other columns are null, keeps this from returning null on a fresh
        // install.
        List<User> users = query("user", null, "userId", c -> {
            User user = new User();
            user.userId = integer(c, "userId");
            user.password = text(c, "password");
            user.name = text(c, "name");
            user.face = text(c, "face");
            user.phone = text(c, "phone");
            user.wechat = text(c, "wechat");
            user.qq = text(c, "qq");
            return user;
        });
        return users.isEmpty() ? null : users.get(0);
    }

    public void insertDrink(Drink drink) {
        ContentValues v = new ContentValues();
        v.put("userId", drink.userId);
        v.put("time", drink.time);
        v.put("month", drink.month);
        v.put("day", drink.day);
        v.put("count", drink.count);
        // SQLiteDatabase.insert returns -1 on failure, which then becomes the id; the long row id
        // is narrowed to int.
        drink.id = (int) getWritableDatabase().insert("drink", null, v);
    }

    public void updateDrink(Drink drink) {
        ContentValues v = new ContentValues();
        v.put("count", drink.count);
        // Only count changes; the row's date fields keep the values they had at insert.
        getWritableDatabase().update("drink", v, "id = ?", new String[]{String.valueOf(drink.id)});
    }

    /**
     * The user's row of that day, or null before the first visit of the day. The day is its latest
     * date up to today, so a row a year old or older is not it, while a screen kept open past
     * midnight still finds yesterday's.
     */
    public Drink queryDrink(int userId, int month, int day) {
        Calendar since = Calendar.getInstance();
        // Example: on any day, since lands a year back plus one day. A row from the same month and
        // day one year ago falls before sinceDate and is skipped, while a row from today or from
        // yesterday passes.
        since.add(Calendar.YEAR, -1);
        since.add(Calendar.DAY_OF_MONTH, 1);
        // The date part of the stored time format, which sorts as text.
        String sinceDate = SomeUtil.getTime(since.getTime()).substring(0, 10);
        // The full stored time starts with its date, so it compares as at least sinceDate even on
        // the first day of the window.
        List<Drink> drinks = drinks("userId = ? AND month = ? AND day = ? AND time >= ?",
                String.valueOf(userId), String.valueOf(month), String.valueOf(day), sinceDate);
        // Several matches give the one with the lowest id.
        return drinks.isEmpty() ? null : drinks.get(0);
    }

    public List<Drink> queryDrink(int userId) {
        // All the user's drink rows, lowest id first, across every day.
        return drinks("userId = ?", String.valueOf(userId));
    }

    /**
     * where and args feed SQLite's ? placeholders in order.
     */
    private List<Drink> drinks(String where, String... args) {
        return query("drink", where, "id", c -> {
            Drink drink = new Drink();
            drink.id = integer(c, "id");
            drink.userId = integer(c, "userId");
            drink.time = text(c, "time");
            drink.month = integer(c, "month");
            drink.day = integer(c, "day");
            drink.count = integer(c, "count");
            return drink;
        }, args);
    }

    public void insertHeartRate(HeartRate heartRate) {
        ContentValues v = new ContentValues();
        v.put("userId", heartRate.userId);
        v.put("time", heartRate.time);
        v.put("value", heartRate.value);
        heartRate.id = (int) getWritableDatabase().insert("heart_rate", null, v);
    }

    public List<HeartRate> queryHeartRate(int userId) {
        return query("heart_rate", "userId = ?", "id", c -> {
            HeartRate rate = new HeartRate();
            rate.id = integer(c, "id");
            rate.userId = integer(c, "userId");
            rate.time = text(c, "time");
            rate.value = text(c, "value");
            return rate;
        }, String.valueOf(userId));
    }

    public void insertNotify(Notify notify) {
        notify.id = (int) getWritableDatabase().insert("notify", null, values(notify));
    }

    public void updateNotify(Notify notify) {
        // Every column is rewritten from the bean as it is now, userId included.
        getWritableDatabase().update("notify", values(notify), "id = ?", new String[]{String.valueOf(notify.id)});
    }

    private static ContentValues values(Notify notify) {
        ContentValues v = new ContentValues();
        v.put("userId", notify.userId);
        v.put("content", notify.content);
        v.put("time", notify.time);
        v.put("createTime", notify.createTime);
        v.put("isCall", notify.isCall);
        v.put("status", notify.status);
        return v;
    }

    /** The user's reminders, the soonest first. */
    public List<Notify> queryNotify(int userId) {
        // Ties on time keep insertion order by id.
        return query("notify", "userId = ?", "time, id", c -> {
            Notify notify = new Notify();
            notify.id = integer(c, "id");
            notify.userId = integer(c, "userId");
            notify.content = text(c, "content");
            // time is a long timestamp, so it is read as a long rather than cut to an int.
            notify.time = c.getLong(c.getColumnIndexOrThrow("time"));
            notify.createTime = text(c, "createTime");
            // ContentValues stores isCall as 1 or 0, so any nonzero value reads as true.
            notify.isCall = integer(c, "isCall") != 0;
            notify.status = integer(c, "status");
            return notify;
        }, String.valueOf(userId));
    }

    private interface Row<T> {
        T read(Cursor c);
    }

    private <T> List<T> query(String table, String where, String order, Row<T> row, String... args) {
        List<T> rows = new ArrayList<>();
        // Passing null columns selects them all, so every getColumnIndexOrThrow finds its column.
        // Try-with-resources closes the cursor even when a Row throws.
        try (Cursor c = getReadableDatabase().query(table, null, where, args, null, null, order)) {
            while (c.moveToNext()) {
                rows.add(row.read(c));
            }
        }
        return rows;
    }

    private static int integer(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a column the table lacks,
        // rather than reading index -1.
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
