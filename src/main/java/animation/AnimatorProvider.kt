package animation

import android.animation.Animator
import android.view.View

/**
 * Supplies the animators that play one effect on a view.
 */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
