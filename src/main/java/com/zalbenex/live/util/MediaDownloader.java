/*
 * Downloads a file from a URL over OkHttp into a given directory and then registers it with the
 * media library. download queues the request asynchronously. Its callback writes the body to disk
 * chunk by chunk, reports progress, inserts a MediaStore video record and broadcasts media-scan
 * requests before reporting completion. Every DownloadCallback method runs on OkHttp's background
 * thread, not the main thread. The static path constants are computed once, when the class loads.
 */
package com.zalbenex.live.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalbenex.live.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressLint("StaticFieldLeak")
public class MediaDownloader {

    private static MediaDownloader instance;
    private Context context;
    private final OkHttpClient httpClient = new OkHttpClient();
    public static final String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath();
    public static final String filesPath = AppManager.appContext.getFilesDir().getAbsolutePath();
    public static final String cameraPath = Environment.getExternalStorageDirectory() + File.separator +
            Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    private MediaDownloader() {
    }

    /**
     * Lazily creates the shared instance on first call, so the one OkHttpClient is reused across
     * downloads.
     */
    public static MediaDownloader getInstance() {
        if (instance == null) {
            instance = new MediaDownloader();
        }
        return instance;
    }

    /**
     * All three date columns get the same given value, and the MIME type is always video/mp4. The
     * size is read from the file when this runs, so the file should be fully written first.
     */
    public static ContentValues buildVideoValues(Context context, File file, long date) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, date);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, date);
        values.put(MediaStore.Video.Media.DATE_ADDED, date);

        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());

        return values;
    }

    public static void scanVideoFile(Context context, File videoFile) {
        ContentResolver resolver = context.getContentResolver();
        // Add a new record (identified by uri)
        ContentValues values = buildVideoValues(context, videoFile, System.currentTimeMillis());
        // insert returns the new record's content URI, which then becomes the data of the scan
        // broadcast.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        // force rescan media folder
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri);
        context.sendBroadcast(scanIntent);
    }

    public void download(Context context, String url, String path, String fileName, DownloadCallback callback) {
        this.context = context;
        Request request = new Request.Builder().url(url).build();

        httpClient.newCall(request).enqueue((new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        // A non-2xx status is turned into an exception so that it takes the same
                        // error path as a write failure.
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(path, fileName);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes written so far: after 2,048 of 4,096 bytes this gives
                        // 50.
                        int progress = (int) (sum * 1.0f / total * 100);
                        callback.onProgress(progress);
                    }
                    fos.flush();

                    // Runs only after the loop and the flush, so the MediaStore record sees the
                    // final file size.
                    scanVideoFile(context, file);

                    // 通知相册更新
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    scanIntent.setData(uri);
                    context.sendBroadcast(scanIntent);
                    // 下载完成
                    callback.onComplete();
                } catch (Exception e) {
                    // fos is set only once the file has been opened, so a partial file is deleted
                    // only when writing began.
                    if (fos != null) {
                        new File(path, fileName).delete();
                    }
                    callback.onError();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }));
    }

    /**
     * onProgress may be called many times, once per chunk. onComplete follows a successful write
     * and scan, and onError follows a network failure, a non-2xx status or any exception while
     * saving.
     */
    public interface DownloadCallback {
        void onError();

        void onProgress(int progress);

        void onComplete();
    }
}
