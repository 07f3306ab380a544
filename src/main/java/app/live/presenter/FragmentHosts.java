/*
 * Finds, for a fragment, the nearest enclosing object that implements a given callback interface.
 * Every method follows the same walk: it checks the parent fragment, recurses upward while parents
 * don't match, and at the top of the fragment tree checks the hosting activity instead. The
 * fragment passed in is never checked itself, only its ancestors and its activity. A null result
 * means nothing in the chain implements the interface or the fragment has no activity, so callers
 * must handle null.
 */
package app.live.presenter;

import androidx.fragment.app.Fragment;

import app.vote.ValueProvider;

import app.live.callback.BooleanResultListener;
import app.live.callback.ChatRoomListener;
import app.live.callback.LifecycleListener;
import app.live.callback.ListenerRegistry;
import app.live.callback.Selectable;
import app.live.callback.StatusListener;
import app.live.callback.StringResultListener;

import r9.PageHost;
import room.ChatHost;
import callback.StatusHost;

public class FragmentHosts {
    /**
     * Recursion depth equals the nesting depth of fragments; each step moves one parent up.
     */
    public static ChatRoomListener findChatRoomListener(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            // At the top of the tree the activity is the last candidate; a detached fragment has
            // no activity, so instanceof fails and null is returned.
            return fragment.getActivity() instanceof ChatRoomListener ? (ChatRoomListener) fragment.getActivity() : null;
        }
        // The nearest matching ancestor wins, so one further up is only reached when every closer
        // parent lacks the interface.
        return parentFragment instanceof ChatRoomListener ? (ChatRoomListener) parentFragment : findChatRoomListener(parentFragment);
    }

    /**
     * Because the walk starts at the parent, LiveDetailFragment can call this on itself even
     * though it implements StatusListener, and it reaches the next listener above it. Example: C
     * inside B inside A in activity X, with only A and X implementing it: B fails, the call on B
     * finds A, and X is never checked.
     */
    public static StatusListener findStatusListener(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof StatusListener ? (StatusListener) fragment.getActivity() : null;
        }
        return parentFragment instanceof StatusListener ? (StatusListener) parentFragment : findStatusListener(parentFragment);
    }

    public static PageHost findPageHost(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof PageHost ? (PageHost) fragment.getActivity() : null;
        }
        return parentFragment instanceof PageHost ? (PageHost) parentFragment : findPageHost(parentFragment);
    }

    public static Selectable findSelectable(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof Selectable ? (Selectable) fragment.getActivity() : null;
        }
        return parentFragment instanceof Selectable ? (Selectable) parentFragment : findSelectable(parentFragment);
    }

    public static StringResultListener findStringResultListener(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof StringResultListener ? (StringResultListener) fragment.getActivity() : null;
        }
        return parentFragment instanceof StringResultListener ? (StringResultListener) parentFragment : findStringResultListener(parentFragment);
    }

    public static LifecycleListener findLifecycleListener(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof LifecycleListener ? (LifecycleListener) fragment.getActivity() : null;
        }
        return parentFragment instanceof LifecycleListener ? (LifecycleListener) parentFragment : findLifecycleListener(parentFragment);
    }

    /**
     * A child page of LiveDetailFragment that calls this reaches that fragment first, since it
     * implements ValueProvider.
     */
    public static ValueProvider findValueProvider(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof ValueProvider ? (ValueProvider) fragment.getActivity() : null;
        }
        return parentFragment instanceof ValueProvider ? (ValueProvider) parentFragment : findValueProvider(parentFragment);
    }

    /**
     * LiveDetailFragment uses this to register its chat-tab callback with whichever ancestor or
     * activity provides the registry.
     */
    public static ListenerRegistry findListenerRegistry(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof ListenerRegistry ? (ListenerRegistry) fragment.getActivity() : null;
        }
        return parentFragment instanceof ListenerRegistry ? (ListenerRegistry) parentFragment : findListenerRegistry(parentFragment);
    }

    /**
     * LiveDetailFragment doesn't implement this interface, so its own call skips past it anyway
     * and finds an ancestor or the activity.
     */
    public static BooleanResultListener findBooleanResultListener(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof BooleanResultListener ? (BooleanResultListener) fragment.getActivity() : null;
        }
        return parentFragment instanceof BooleanResultListener ? (BooleanResultListener) parentFragment : findBooleanResultListener(parentFragment);
    }
    public static ChatHost findChatHost(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof ChatHost ? (ChatHost) fragment.getActivity() : null;
        }
        return parentFragment instanceof ChatHost ? (ChatHost) parentFragment : findChatHost(parentFragment);
    }

    /**
     * Same upward walk as the others; null when neither any ancestor nor the activity is a
     * StatusHost.
     */
    public static StatusHost findStatusHost(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            return fragment.getActivity() instanceof StatusHost ? (StatusHost) fragment.getActivity() : null;
        }
        return parentFragment instanceof StatusHost ? (StatusHost) parentFragment : findStatusHost(parentFragment);
    }
}
