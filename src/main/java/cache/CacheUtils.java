/*
 * Measures and empties the app's cache directories, internal and external. getTotalCacheSize walks
 * both with sizeOf and formats the sum with formatSize, and clearAllCache walks both with
 * clearDir.
 */
package cache;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its internal cache directory and, when present, its external one.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /** The size of both cache directories, formatted like "0K", "12.5K", "3.2M" or "1.1G". */
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        size += sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Empties both cache directories; the directories themselves stay. */
    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    /**
     * Worked: 500 bytes gives 0.49 kb, so "0K"; 1536 bytes gives 1.5, so "1.5K"; 1048576 bytes
     * gives 1.0 MB, printed "1.0" and trimmed to "1M".
     */
    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            return trim(kb) + "K";
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return trim(mb) + "M";
        }
        return trim(gb) + "G";
    }

    private static String trim(double value) {
        // Locale.US keeps the decimal point a dot, so the ".0" check below works in every locale.
        String text = String.format(Locale.US, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    private static long sizeOf(File file) {
        // A missing directory, such as a null external cache, counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the directory cannot be read, and its contents then count as
        // nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clearDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first because File.delete does not remove a directory that still has
                // entries.
                clearDir(child);
            }
            child.delete();
        }
    }
}
