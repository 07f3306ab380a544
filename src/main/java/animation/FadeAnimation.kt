/*
 * Builds one linear alpha animation for a view, fading from startAlpha to fully opaque over a
 * fixed 300 ms.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 淡入动画实现。
 *
 * 该动画通过改变 View 的 alpha 值实现淡入效果。
 */
class FadeAnimation(
        private val startAlpha: Float = 0f
) : AnimatorProvider {

    companion object {
        private const val DURATION = 300L
    }

    override fun createAnimators(view: View): Array<Animator> {
        // With the default startAlpha of 0 the view fades in from invisible, while 1 gives no
        // visible change.
        val fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        fadeAnimator.duration = DURATION
        fadeAnimator.interpolator = LinearInterpolator()
        return arrayOf(fadeAnimator)
    }
}
