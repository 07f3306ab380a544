package com.demo.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SomeUtil {
    /** Now, as getTime(Date) writes it. */
    public static String getTime() {
        return getTime(new Date());
    }

    /** Date and time to the minute, the fields the time picker offers: 2024-03-05 07:30. */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
