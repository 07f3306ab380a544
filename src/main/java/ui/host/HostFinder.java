/*
 * Recurses once per parent level, so the nearest implementing ancestor fragment wins over more
 * distant ones and over the activity, which is checked only once a fragment with no parent is
 * reached.
 */
package ui.host;

import androidx.fragment.app.Fragment;

public class HostFinder {

    /**
     * 遍历 Fragment 的父Fragment，再到Activity，返回第一个实现 CallbackHost 的Host，找不到时返回 null。
     */
    public static CallbackHost findHostCallback(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof CallbackHost) {
                return (CallbackHost)parentFragment;
            } else {
                return findHostCallback(parentFragment);
            }
        } else {
            if (fragment.getActivity() instanceof CallbackHost) {
                return (CallbackHost)fragment.getActivity();
            }
            return null;
        }
    }
}
