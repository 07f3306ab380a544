/*
 * Hosts one video's related comments in a FrameLayout container built in code and stacks child
 * fragments in it. The first resume stretches the root view to fill its parent and adds the
 * comment list child under tag "commentList". showCommentDetail then adds a detail child under
 * "commentDetail" on top of that list, which stays in place. Every transaction goes through the
 * child fragment manager with commitAllowingStateLoss.
 */
package app.relate.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zalbenex.live.ui.relate.model.RelatedVideoComment;

import com.smallnine.live.R;

import app.base2.BaseFragment;

public class RelatedCommentFragment extends BaseFragment implements CommentSelectListener {

    /**
     * The id is kept in the arguments bundle under "videoId" so it survives fragment recreation.
     */
    public static RelatedCommentFragment newInstance(int videoId) {
        RelatedCommentFragment fragment = new RelatedCommentFragment();
        Bundle args = new Bundle();
        args.putInt("videoId", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCommentDetail(RelatedVideoComment relatedVideoComment) {
        // The tag lookup keeps at most one detail child and decides between a first add and a
        // swap.
        Fragment commentDetailFragment = getChildFragmentManager().findFragmentByTag("commentDetail");
        if (commentDetailFragment == null) {
            commentDetailFragment = video.comment.RelatedCommentFragment.newInstance(relatedVideoComment);
            getChildFragmentManager().beginTransaction().add(R.id.container, commentDetailFragment, "commentDetail")
                    .show(commentDetailFragment).commitAllowingStateLoss();
        } else {
            // Remove and add run in one transaction, so the old detail is swapped for one built
            // from the newly chosen comment.
            getChildFragmentManager().beginTransaction().remove(commentDetailFragment)
                    .add(R.id.container, video.comment.RelatedCommentFragment.newInstance(relatedVideoComment), "commentDetail")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        FrameLayout layout = new FrameLayout(requireContext());
        // Both child transactions target R.id.container, so the root view itself is that
        // container.
        layout.setId(R.id.container);
        return layout;
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(lp);
        loadCommentList();
    }

    /**
     * An existing list child found by tag is only shown again, so repeated calls never add a
     * second list.
     */
    public void loadCommentList() {
        Fragment commentListFragment = getChildFragmentManager().findFragmentByTag("commentList");
        if (commentListFragment == null) {
            commentListFragment = app.relatedcomment.RelatedCommentFragment.newInstance(getVideoId());
            getChildFragmentManager().beginTransaction().add(R.id.container, commentListFragment, "commentList")
                    .show(commentListFragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(commentListFragment).commitAllowingStateLoss();
        }
    }

    public int getVideoId() {
        // Returns 0 when no "videoId" was stored.
        return ensureArguments().getInt("videoId", 0);
    }
}
