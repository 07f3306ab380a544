/*
 * Streams one GlideUrl over OkHttp for Glide. loadData copies the URL and its headers into a
 * request and lets Helper.prepareRequest adjust the builder. It then stores the callback and
 * enqueues the call. OkHttp later calls onResponse or onFailure, which report to that callback.
 * cleanup closes the opened stream and body, and cancel aborts the in-flight call.
 */
package app.imageload;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.retrofit.Helper;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
  private final Call.Factory callFactory;
  private final GlideUrl urlModel;
  @Nullable private InputStream stream;
  @Nullable private DataCallback<? super InputStream> callback;
  @Nullable
  private ResponseBody responseBody;
  /**
   * Volatile because cancel() can be called from a different thread than loadData().
   */
  private volatile Call call;

  public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl urlModel) {
    this.callFactory = callFactory;
    this.urlModel = urlModel;
  }

  @Override
  public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
    Request.Builder requestBuilder = new Request.Builder().url(urlModel.toStringUrl());
    // Headers attached to the GlideUrl go out with each request; addHeader appends, so repeated
    // names are kept rather than replaced.
    for (Map.Entry<String, String> headerEntry : urlModel.getHeaders().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.addHeader(key, headerEntry.getValue());
    }
    Request request = Helper.prepareRequest(requestBuilder).build();
    // Set before enqueue so the callback is in place when OkHttp responds.
    this.callback = callback;
    call = callFactory.newCall(request);
    try {
      call.enqueue(this);
    } catch (Throwable e) {
      // A throwable from enqueue is caught and posted to the crash reporter.
      CrashReport.postCatchedException(e);
    }
  }

  @Override
  public void cleanup() {
    try {
      // The stream given to Glide is closed first, and an IOException there is swallowed so the
      // body below still gets closed.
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
    // One read of the volatile field keeps the null check and cancel() on the same Call.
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
      Log.d("OkHttpStreamFetcher", "OkHttp failed to obtain result", e);
    }

    callback.onLoadFailed(e);
  }

  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) {
    responseBody = response.body();
    if (response.isSuccessful()) {
      // checkNotNull throws if a successful response has no body, and contentLength() is -1 when
      // the length is unknown.
      long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
      stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
      callback.onDataReady(stream);
    } else {
      // Non-2xx responses fail with an HttpException that carries the status message and code.
      callback.onLoadFailed(new HttpException(response.message(), response.code()));
    }
  }
}
