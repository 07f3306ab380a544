/*
 * For a fragment, finds the nearest host that implements SearchKeywordProvider or TabJumpListener.
 * It climbs the parent-fragment chain and, at the top, checks the hosting activity. The starting
 * fragment itself is never checked, only its ancestors, and the result is null when neither an
 * ancestor nor the activity matches. requireActivity throws if the topmost fragment is not
 * attached to an activity.
 */
package com.zalbenex.live.ui.search;

import androidx.fragment.app.Fragment;

public class HostFinder {
    public static SearchKeywordProvider findMatchHost(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (null != parent) {
            if (parent instanceof SearchKeywordProvider) {
                return (SearchKeywordProvider) parent;
            }
            return findMatchHost(parent);
        } else {
            if (fragment.requireActivity() instanceof SearchKeywordProvider) {
                return (SearchKeywordProvider) fragment.requireActivity();
            }
            return null;
        }
    }

    public static TabJumpListener findSelectionHost(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (null != parent) {
            if (parent instanceof TabJumpListener) {
                return (TabJumpListener) parent;
            }
            return findSelectionHost(parent);
        } else {
            if (fragment.requireActivity() instanceof TabJumpListener) {
                return (TabJumpListener) fragment.requireActivity();
            }
            return null;
        }
    }
}
