/*
 * Compresses an image file with Luban into the session image folder and reports the result through
 * a CompressCallback. Results are delivered only while the owning lifecycle is started. The
 * constructor registers the instance as a lifecycle observer. onStart and onStop flip a shared
 * flag that every listener callback checks, so events that arrive while stopped are dropped and
 * never delivered.
 */
package app.common.media;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalbenex.live.AppManager;

import java.io.File;

import app.core.SessionStore;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressor implements DefaultLifecycleObserver
{
    /**
     * True between onStart and onStop; it gates every callback to the caller.
     */
    private boolean active;

    public ImageCompressor(Lifecycle lifecycle)
    {
        lifecycle.addObserver(this);
    }

    public void compress(String path, CompressCallback callback)
    {
        // 创建文件所要存放的文件夹
        String dir = SessionStore.imageDir;
        File file = new File(dir);
        // Creates the target folder if it is missing, before Luban writes into it.
        if (!file.exists())
        {
            file.mkdir();
        }
        Luban.with(AppManager.getContext())
                .load(path)
                .setTargetDir(dir)
                .setCompressListener(new OnCompressListener()
                {
                    @Override
                    public void onStart()
                    {
                        if (active)
                        {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file)
                    {
                        if (!active)
                        {
                            return;
                        }
                        // When no compressed file comes back, the result is false and the original
                        // path is passed as both old and new file; onError reports the same way.
                        if (file == null)
                        {
                            File oldFile = new File(path);
                            callback.onResult(false, oldFile, oldFile);
                        } else
                        {
                            // On success the caller gets the original path and the compressed
                            // file.
                            callback.onResult(true, new File(path), file);
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (!active)
                        {
                            return;
                        }
                        callback.onResult(false, new File(path), new File(path));
                    }
                })
                .launch();
    }

    /**
     * An observer added to an already started lifecycle still receives onStart, so active becomes
     * true soon after construction in that case.
     */
    @Override
    public final void onStart(LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onStart(owner);
        this.active = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onStop(owner);
        this.active = false;
    }

    public interface CompressCallback
    {
        void onResult(boolean result, File oldFile, File newFile);

        void onStart();
    }
}
