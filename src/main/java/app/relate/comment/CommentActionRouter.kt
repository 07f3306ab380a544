package app.relate.comment

import androidx.fragment.app.Fragment

/**
 * Finds who opens a comment's detail for a page of the comments: the nearest parent fragment, or
 * else the activity, that is a [CommentSelectListener].
 */
object CommentActionRouter {
    fun findSelectListener(fragment: Fragment): CommentSelectListener? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is CommentSelectListener) {
                return parent
            }
            parent = parent.parentFragment
        }
        return fragment.activity as? CommentSelectListener
    }
}
