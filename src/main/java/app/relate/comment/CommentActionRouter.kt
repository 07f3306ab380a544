package app.relate.comment

import androidx.fragment.app.Fragment
import app.decor2.DecorLookup

/**
 * Finds who opens a comment's detail for a page of the comments: the nearest parent fragment, or
 * else the activity, that is a [CommentSelectListener].
 */
object CommentActionRouter {
    fun findSelectListener(fragment: Fragment): CommentSelectListener? =
        DecorLookup.findFragment<CommentSelectListener>(fragment) ?: fragment.activity as? CommentSelectListener
}
