/*
 * Every public loader funnels through request(), which turns the url into a Glide model and
 * applies a size override. It then attaches one target: an ImageView, an ImageLoadTarget or a tab
 * icon target. Circle variants add a circle crop before attaching. Many names, such as loadCover,
 * loadLogo and displayImage, are plain aliases of load. No state is kept between calls.
 */
package app.ui.image2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageload.ImageSource
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.zalbenex.live.util.GlideUtils

/**
 * Image loading for lists and screens over one RequestManager (usually the page's, so loads pause
 * and stop with it). A url is resolved against the API base when it is relative, and a ".bnc" url
 * becomes a model that the app's Glide module decrypts. A width or height of -1 (or any value
 * below 1) loads the original size.
 */
object ImageLoader2 {

    /** The Glide model for a url: null for an empty url, a BNC model for ".bnc", else the resolved url. */
    @JvmStatic
    fun buildUrl(url: String?): Any? = ImageSource.create(url, url)

    @JvmStatic
    fun resolveUrl(url: String?): String? = GlideUtils.resolveUrl(url)

    /**
     * The String? check matches null too, so a null url goes through buildUrl. Any non-String
     * object is handed to Glide unchanged.
     */
    private fun model(url: Any?): Any? = if (url is String?) buildUrl(url) else url

    private fun request(requestManager: RequestManager, url: Any?, width: Int, height: Int): RequestBuilder<Drawable> {
        var builder = requestManager.load(model(url))
        // Both sizes must be positive for the override. For example, 200 x 0 or -1 x -1 skips it,
        // and Glide falls back to its own sizing for the target.
        if (width > 0 && height > 0) {
            builder = builder.override(width, height)
        }
        return builder
    }

    @JvmStatic
    fun load(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) {
        // Loading into an ImageView replaces any earlier Glide request on that view, so reused
        // list rows don't show stale images.
        request(requestManager, url, width, height).into(imageView)
    }

    @JvmStatic
    fun loadImage(requestManager: RequestManager, url: Any?, imageView: ImageView) {
        load(requestManager, url, imageView, -1, -1)
    }

    @JvmStatic
    fun loadImage(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) {
        load(requestManager, url, imageView, width, height)
    }

    @JvmStatic
    fun load(requestManager: RequestManager, url: Any?, target: ImageLoadTarget) {
        // Unlike the ImageView overloads, this hands the caller's target to Glide, so the target
        // decides how the drawable is shown.
        loadImage(requestManager, url, target, -1, -1)
    }

    @JvmStatic
    fun loadImage(requestManager: RequestManager, url: Any?, target: ImageLoadTarget, width: Int, height: Int) {
        request(requestManager, url, width, height).into(target)
    }

    /** circle crops the image to a circle. */
    @JvmStatic
    fun loadImage(circle: Boolean, requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) {
        // With circle false, the result is exactly load with the same sizes.
        if (circle) {
            loadImageCircle(requestManager, url, imageView, width, height)
        } else {
            load(requestManager, url, imageView, width, height)
        }
    }

    @JvmStatic
    fun loadImageCircle(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) {
        // The circle crop is added on top of any size override. So 96 x 96 gives a 96-pixel
        // circle, while -1 x -1 crops at Glide's default size.
        request(requestManager, url, width, height).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    @JvmStatic
    fun loadAvatar(requestManager: RequestManager, url: Any?, image: ImageView) {
        // Avatars are always circle-cropped, with no size override in this overload.
        loadImageCircle(requestManager, url, image, -1, -1)
    }

    @JvmStatic
    fun loadAvatar(requestManager: RequestManager, url: Any?, image: ImageView, width: Int, height: Int) {
        loadImageCircle(requestManager, url, image, width, height)
    }

    @JvmStatic
    fun loadHomeTeamLogo(requestManager2: RequestManager, url: Any?, imageView: ImageView) {
        // Home and away logos load identically, with no override and no crop.
        load(requestManager2, url, imageView, -1, -1)
    }

    @JvmStatic
    fun loadAwayTeamLogo(requestManager2: RequestManager, url: Any?, imageView: ImageView) {
        load(requestManager2, url, imageView, -1, -1)
    }

    @JvmStatic
    fun loadInto(requestManager: RequestManager, url: Any?, imageView: ImageView) {
        load(requestManager, url, imageView, -1, -1)
    }

    /** Sets a tab's icon from the image; see TabIconTarget. */
    @JvmStatic
    fun loadTabIcon(requestManager: RequestManager, url: Any?, tab: TabLayout.Tab, width: Int, height: Int) {
        // A tab has no ImageView, so the request goes into a TabIconTarget built around the tab,
        // and it still honours the size override.
        request(requestManager, url, width, height).into(TabIconTarget(tab))
    }

    @JvmStatic
    fun displayImage(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) =
        load(requestManager, url, imageView, width, height)

    @JvmStatic
    fun loadCover(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) =
        load(requestManager, url, imageView, width, height)

    @JvmStatic
    fun loadImageResized(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) =
        load(requestManager, url, imageView, width, height)

    @JvmStatic
    fun loadImageSized(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) =
        load(requestManager, url, imageView, width, height)

    @JvmStatic
    fun loadLogo(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) =
        load(requestManager, url, imageView, width, height)

    /**
     * loadOriginal honours width and height like its neighbours. Only non-positive sizes skip the
     * override.
     */
    @JvmStatic
    fun loadOriginal(requestManager: RequestManager, url: Any?, imageView: ImageView, width: Int, height: Int) =
        load(requestManager, url, imageView, width, height)
}
