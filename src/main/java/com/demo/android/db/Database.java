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

import java.util.ArrayList;
import java.util.List;

/**
 * The health-record store: users, drinks (one row a user and day), heart rates and reminders, in
 * the application's own SQLite database. getDao() is the store the screens write to.
 */
public class Database extends SQLiteOpenHelper {
    private static Database dao;

    private Database(Context context) {
        super(context, "health.db", null, 1);
    }

    public static void open(Context context) {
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
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM user ORDER BY userId LIMIT 1", null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            User user = new User();
            user.userId = c.getInt(c.getColumnIndexOrThrow("userId"));
            user.password = c.getString(c.getColumnIndexOrThrow("password"));
            user.name = c.getString(c.getColumnIndexOrThrow("name"));
            user.face = c.getString(c.getColumnIndexOrThrow("face"));
            user.phone = c.getString(c.getColumnIndexOrThrow("phone"));
            user.wechat = c.getString(c.getColumnIndexOrThrow("wechat"));
            user.qq = c.getString(c.getColumnIndexOrThrow("qq"));
            return user;
        }
    }

    public void insertDrink(Drink drink) {
        ContentValues v = new ContentValues();
        v.put("userId", drink.userId);
        v.put("time", drink.time);
        v.put("month", drink.month);
        v.put("day", drink.day);
        v.put("count", drink.count);
        drink.id = (int) getWritableDatabase().insert("drink", null, v);
    }

    public void updateDrink(Drink drink) {
        ContentValues v = new ContentValues();
        v.put("count", drink.count);
        getWritableDatabase().update("drink", v, "id = ?", new String[]{String.valueOf(drink.id)});
    }

    /** The user's row of that day, or null before the first visit of the day. */
    public Drink queryDrink(int userId, int month, int day) {
        List<Drink> drinks = drinks("userId = ? AND month = ? AND day = ?",
                String.valueOf(userId), String.valueOf(month), String.valueOf(day));
        return drinks.isEmpty() ? null : drinks.get(0);
    }

    public List<Drink> queryDrink(int userId) {
        return drinks("userId = ?", String.valueOf(userId));
    }

    private List<Drink> drinks(String where, String... args) {
        List<Drink> drinks = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("drink", null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                Drink drink = new Drink();
                drink.id = c.getInt(c.getColumnIndexOrThrow("id"));
                drink.userId = c.getInt(c.getColumnIndexOrThrow("userId"));
                drink.time = c.getString(c.getColumnIndexOrThrow("time"));
                drink.month = c.getInt(c.getColumnIndexOrThrow("month"));
                drink.day = c.getInt(c.getColumnIndexOrThrow("day"));
                drink.count = c.getInt(c.getColumnIndexOrThrow("count"));
                drinks.add(drink);
            }
        }
        return drinks;
    }

    public void insertHeartRate(HeartRate heartRate) {
        ContentValues v = new ContentValues();
        v.put("userId", heartRate.userId);
        v.put("time", heartRate.time);
        v.put("value", heartRate.value);
        heartRate.id = (int) getWritableDatabase().insert("heart_rate", null, v);
    }

    public List<HeartRate> queryHeartRate(int userId) {
        List<HeartRate> rates = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("heart_rate", null, "userId = ?",
                new String[]{String.valueOf(userId)}, null, null, "id")) {
            while (c.moveToNext()) {
                HeartRate rate = new HeartRate();
                rate.id = c.getInt(c.getColumnIndexOrThrow("id"));
                rate.userId = c.getInt(c.getColumnIndexOrThrow("userId"));
                rate.time = c.getString(c.getColumnIndexOrThrow("time"));
                rate.value = c.getString(c.getColumnIndexOrThrow("value"));
                rates.add(rate);
            }
        }
        return rates;
    }

    public void insertNotify(Notify notify) {
        notify.id = (int) getWritableDatabase().insert("notify", null, values(notify));
    }

    public void updateNotify(Notify notify) {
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
        List<Notify> notifies = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("notify", null, "userId = ?",
                new String[]{String.valueOf(userId)}, null, null, "time, id")) {
            while (c.moveToNext()) {
                Notify notify = new Notify();
                notify.id = c.getInt(c.getColumnIndexOrThrow("id"));
                notify.userId = c.getInt(c.getColumnIndexOrThrow("userId"));
                notify.content = c.getString(c.getColumnIndexOrThrow("content"));
                notify.time = c.getLong(c.getColumnIndexOrThrow("time"));
                notify.createTime = c.getString(c.getColumnIndexOrThrow("createTime"));
                notify.isCall = c.getInt(c.getColumnIndexOrThrow("isCall")) != 0;
                notify.status = c.getInt(c.getColumnIndexOrThrow("status"));
                notifies.add(notify);
            }
        }
        return notifies;
    }
}
