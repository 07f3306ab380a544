/*
 * Masks email addresses, phone numbers and card numbers for display, and deletes files and
 * directory trees. It also resolves a Uri to a filesystem path, either directly for file URIs or
 * through the MediaStore DATA column for content URIs.
 */
package com.zalbenex.live.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class PathUtils {
    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        StringBuilder masked = new StringBuilder();
        int position = email.indexOf("@");
        int count = 4;
        if (position <= 4) {
            count = position - 1;
        }
        if (position < 0) {
            return email;
        }
        masked.append(email.substring(0, count))
                .append(StringUtils.repeat("*", position - count))
                .append(email.substring(position, email.length()));
        return masked.toString();
    }

    /**
     * Only input longer than 10 characters is masked, keeping characters 0–2 and 7–10, so
     * "12345678901" gives "123****8901". Any characters past the eleventh are dropped, and shorter
     * input gives "". phone must not be null.
     */
    public static String maskPhone(String phone) {
        StringBuilder masked = new StringBuilder();
        if (phone.length() > 10) {
            String prefix = phone.substring(0, 3);
            String midfix = phone.substring(3, 7);
            midfix = midfix.replace(midfix, "****");
            String suffix = phone.substring(7, 11);
            return masked.append(prefix)
                    .append(midfix)
                    .append(suffix).toString();
        }
        return "";
    }

    /** A card number shown by its last four digits only, e.g. "**** **** **** 1234". */
    public static String maskCardNumber(String cardNumber) {
        // Null, empty or up to four characters come back unchanged.
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() <= 4) {
            return cardNumber;
        }
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }

    /**
     * Deletes depth-first: every child is removed with deleteThisPath true, and then this path is
     * deleted only if it is a file or a now-empty directory. Passing false empties a directory but
     * keeps it. Failed deletes are ignored and exceptions are only printed.
     */
    public static void deleteFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File value : files) {
                        String appFile = value.getAbsolutePath();
                        deleteFile(appFile, true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory())
                        file.delete();
                    else if (file.listFiles().length == 0)
                        file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("Range")
    private static String queryDataPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }

        String path = null;

        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(uri, filePathColumn, null,
                null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        return path;
    }

    public static String getPathFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        switch (scheme) {
            case ContentResolver.SCHEME_FILE:
                return uri.getPath();
            case ContentResolver.SCHEME_CONTENT:
                return queryDataPath(uri, context);
            default:
                return null;
        }
    }

    /**
     * Empties the directory; deleteThisPath also removes the directory itself.
     */
    public static void deleteDir(String dirPath, boolean deleteThisPath) {
        deleteFile(dirPath, deleteThisPath);
    }
}
