/*
 * Runs under WorkManager to download the file named by the "url" input into the device's public
 * Downloads area, then posts a notification that opens the system downloads screen. doWork checks
 * the input, prepares the channel and notification, and hands the work to saveFile. saveFile picks
 * the MIME type from the URL's extension, then writes through MediaStore on Android 10 and later
 * or to a file in the Downloads directory on earlier versions. copyStream does the byte copy for
 * both paths. A null return from saveFile makes the work fail, and no notification is shown.
 */
package com.zalbenex.live.custom.worker;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.smallnine.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadWorker extends Worker {
    /**
     * Context from WorkManager, used for the content resolver, the notification services and
     * strings.
     */
    private final Context context;

    public DownloadWorker(
            Context context,
            WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    /**
     * Copies in 1024-byte chunks and closes both streams when done. An IOException gives
     * false instead of throwing.
     */
    private boolean copyStream(InputStream inputStream, OutputStream outputStream) {
        try {
            byte[] buffer = new byte[1024];
            int read = inputStream.read(buffer);
            while (read != -1) {

                outputStream.write(buffer, 0, read);
                read = inputStream.read(buffer);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try { outputStream.close(); } catch (IOException ignored) { }
            try { inputStream.close(); } catch (IOException ignored) { }
        }
    }

    /**
     * Returns the saved item's Uri, or null when the type is unknown or a step fails. For a url
     * whose path ends in report.pdf, the name is report.pdf, the extension is pdf and the MIME
     * type is application/pdf.
     */
    private Uri saveFile(Context context, String url) {
        File file = new File(url);
        String fileName = file.getName();
        String mimeType = "";
        String suffix = MimeTypeMap.getFileExtensionFromUrl(url);
        if (suffix != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(suffix);
        }
        // Without a known MIME type nothing is written, because the MediaStore row is created with
        // one.
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.DownloadColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.DownloadColumns.MIME_TYPE, mimeType);
            ContentResolver resolver = context.getContentResolver();
            // The insert creates a Downloads entry named after the file. A null uri skips to the
            // final null return.
            Uri uri = resolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri != null && !TextUtils.isEmpty(url)) {
                boolean success = false;
                try {
                    OutputStream stream = resolver.openOutputStream(uri);
                    InputStream input;
                    try {
                        // If the URL cannot be opened, the output stream is closed before the
                        // exception reaches the outer handler, which deletes the inserted row.
                        input = new URL(url).openStream();
                    } catch (IOException e) {
                        stream.close();
                        throw e;
                    }
                    success = copyStream(input, stream);
                } catch (IOException e) {
                    e.printStackTrace();
                    resolver.delete(uri, null, null);
                    return null;
                }
                if (success) {
                    return uri;
                }
                // A copy that returned false also removes the row, so no empty entry is left.
                resolver.delete(uri, null, null);
            }
        } else {
            // Before Android 10 the file goes straight into the shared Downloads directory under
            // the same name.
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getPath();
            File file1 = new File(path, fileName);
            try {
                InputStream input = new URL(url).openStream();
                OutputStream output;
                try {
                    output = new FileOutputStream(file1);
                } catch (IOException e) {
                    // Closes the network stream when the output file cannot be created, then lets
                    // the outer catch return null.
                    input.close();
                    throw e;
                }
                boolean success = copyStream(input, output);
                if (success) {
                    return Uri.fromFile(file1);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public Result doWork() {
        // A missing or empty url fails the work at once, without touching notifications.
        String url = getInputData().getString("url");
        if (!TextUtils.isEmpty(url)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel must exist on Android 8 and later before a notification on it can
                // show. Creating a channel with an existing id does not add a second one.
                NotificationChannel channel = new NotificationChannel("download_123", "download_channel", NotificationManager.IMPORTANCE_HIGH);
                NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                m.createNotificationChannel(channel);
            }
            Intent intent = new Intent();
            intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // Tapping the notification opens the system list of downloads.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    "download_123").
                    setSmallIcon(R.mipmap.ic_launcher).
                    setContentTitle(context.getString(R.string.update_download_tips)).
                    setContentIntent(pi);
            Notification n = builder.build();
            Uri uri = saveFile(context, url);
            if (uri != null) {
                NotificationManagerCompat m = NotificationManagerCompat.from(context);
                // Id 1 is fixed, so a later successful download replaces this notification instead
                // of adding another.
                m.notify(1, n);
                return Result.success();
            } else {
                return Result.failure();
            }
        }
        return Result.failure();
    }
}
