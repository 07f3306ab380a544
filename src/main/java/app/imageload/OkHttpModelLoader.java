/*
 * Lets Glide load GlideUrl models over OkHttp. The factory holds a call factory that each built
 * loader reuses, and buildLoadData pairs the URL with an OkHttpStreamFetcher that performs the
 * download. The no-argument factory takes the client from Helper.getCallFactory().
 */
package app.imageload;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.zalbenex.live.retrofit.Helper;

import java.io.InputStream;

import okhttp3.Call;

/**
 * An {@link ModelLoader} for translating {@link GlideUrl} with OkHttp.
 */
public class OkHttpModelLoader implements ModelLoader<GlideUrl, InputStream> {
  private final Call.Factory callFactory;

  public OkHttpModelLoader(Call.Factory client) {
    this.callFactory = client;
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull GlideUrl urlModel, int width, int height, @NonNull Options options) {
    // The GlideUrl itself is the cache key, so its URL and headers decide cache identity.
    return new LoadData<>(urlModel, new OkHttpStreamFetcher(callFactory, urlModel));
  }

  @Override
  public boolean handles(@NonNull GlideUrl urlModel) {
    // Every GlideUrl is accepted, so this loader never defers to another one for URL models.
    return true;
  }

  /**
   * The default factory for {@link OkHttpModelLoader}.
   */
  public static class OkHttpModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    private final Call.Factory callFactory;

    public OkHttpModelLoaderFactory() {
      this(Helper.getCallFactory());
    }

    public OkHttpModelLoaderFactory(Call.Factory client) {
      this.callFactory = client;
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new OkHttpModelLoader(callFactory);
    }
  }
}
