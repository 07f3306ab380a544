/*
 * Plugs encrypted .bnc image loading into Glide. The factory supplies an OkHttp call factory, and
 * each loader it builds reuses that client. The loader turns each ImageSource into a cache key
 * plus a BncStreamFetcher, and the fetcher downloads and decrypts the bytes. The no-argument
 * factory takes its call factory from Helper.getCallFactory().
 */
package app.imageload;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.zalbenex.live.retrofit.Helper;

import java.io.InputStream;

import okhttp3.Call;

/**
 * 加载并解密 .bnc 图片的 ModelLoader。
 */
public class BncModelLoader implements ModelLoader<ImageSource, InputStream> {
    private final Call.Factory callFactory;

    public BncModelLoader(Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageSource model, int width, int height, @NonNull Options options) {
        // The cache key comes from objectKey(), not from the URL, so two sources with equal
        // objectKey values share one cached image. The width, height and options arguments are
        // ignored.
        return new LoadData<>(new ObjectKey(model.objectKey()), new BncStreamFetcher(callFactory, model));
    }

    @Override
    public boolean handles(@NonNull ImageSource model) {
        // Every ImageSource is accepted, so Glide never passes one of them on to another loader.
        return true;
    }

    /**
     * The default factory for {@link BncModelLoader}s.
     */
    public static class BncModelLoaderFactory implements ModelLoaderFactory<ImageSource, InputStream> {
        private final Call.Factory callFactory;

        public BncModelLoaderFactory() {
            this(Helper.getCallFactory());
        }

        public BncModelLoaderFactory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader<ImageSource, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new BncModelLoader(callFactory);
        }
    }
}
