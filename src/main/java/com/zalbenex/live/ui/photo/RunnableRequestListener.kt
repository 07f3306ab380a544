/*
 * Adapts Glide's RequestListener to plain Runnables: one runs when a load fails, the other when a
 * resource is ready, and of() uses a single Runnable for both outcomes. Neither callback consumes
 * the event, so Glide still updates the target as usual.
 */
package com.zalbenex.live.ui.photo

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class RunnableRequestListener<T : Any?>(
    private val onResourceReady: Runnable,
    private val onLoadFailed: Runnable,
) : RequestListener<T> {

    companion object {
        @JvmStatic
        fun <T : Any?> of(onEither: Runnable): RunnableRequestListener<T> =
            RunnableRequestListener(onEither, onEither)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ): Boolean {
        onLoadFailed.run()
        return false
    }

    override fun onResourceReady(
        resource: T & Any,
        model: Any,
        target: Target<T>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady.run()
        return false
    }
}
