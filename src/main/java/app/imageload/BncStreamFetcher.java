/*
 * Downloads one encrypted image with OkHttp and hands Glide a decrypted stream. loadData builds
 * and enqueues the request, and OkHttp later calls onResponse or onFailure on its own thread.
 * Those methods pass the outcome to the callback stored in loadData. cleanup closes whatever
 * onResponse opened, and cancel aborts the pending call.
 */
package app.imageload;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.image2.ImageLoader2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.retrofit.Helper;
import com.zalbenex.live.util.CryptoUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 解密 .bnc 文件的请求器。
 */
public class BncStreamFetcher implements DataFetcher<InputStream>, Callback {
  private final Call.Factory callFactory;
  private final ImageSource model;
  @Nullable private InputStream stream;
  @Nullable private DataCallback<? super InputStream> callback;
  @Nullable
  private ResponseBody responseBody;
  /**
   * Volatile because cancel() may run on a different thread from loadData().
   */
  private volatile Call call;

  public BncStreamFetcher(Call.Factory callFactory, ImageSource model) {
    this.callFactory = callFactory;
    this.model = model;
  }

  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
    // Only the image path, resolved by ImageLoader2, is used for the URL; no per-image headers are
    // copied onto the request as the plain OkHttp fetcher does.
    Request.Builder requestBuilder = new Request.Builder().url(ImageLoader2.resolveUrl(model.imagePath()));
    Request request = Helper.prepareRequest(requestBuilder).build();
    // Stored before enqueue so it is already set when an OkHttp callback arrives.
    this.callback = callback;
    call = callFactory.newCall(request);
    try {
      call.enqueue(this);
    } catch (Throwable e) {
      CrashReport.postCatchedException(e);
    }
  }

  @Override
  public void cleanup() {
    try {
      if (stream != null){
        stream.close();
      }
    } catch (IOException e) {
      // Ignored
    }
    if (responseBody != null) {
      responseBody.close();
    }
    callback = null;
  }

  @Override
  public void cancel() {
    // Read into a local once, so the null check and cancel() act on the same Call even if the
    // field changes meanwhile.
    Call localCall = call;
    if (localCall != null) {
      localCall.cancel();
    }
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.REMOTE;
  }

  @Override
  public void onFailure(@NonNull Call call, @NonNull IOException e) {
    if (AppManager.isDebug()) {
      Log.d("BNCStreamFetcher", "OkHttp failed to obtain result", e);
    }
    callback.onLoadFailed(e);
  }

  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) {
    responseBody = response.body();
    // A successful response without a body is reported through the HttpException branch below.
    if (response.isSuccessful() && responseBody != null) {
      try {
        stream = CryptoUtils.decryptStream(responseBody.byteStream(), model);
        // The decrypted stream's available() count is passed as its content length.
        stream = ContentLengthInputStream.obtain(stream, stream.available());
        callback.onDataReady(stream);
      } catch (IOException e) {
        // Decryption or stream errors fail the load and are also posted to the crash reporter.
        callback.onLoadFailed(e);
        CrashReport.postCatchedException(e);
      }
    } else {
      callback.onLoadFailed(new HttpException(response.message(), response.code()));
    }
  }

}
