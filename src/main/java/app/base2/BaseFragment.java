/*
 * Base fragment that logs each lifecycle step when AppManager.isDebug() is true. It tracks whether
 * the page is resumed and whether its first resume has happened, and it splits resume into
 * first-time and later hooks. onCreateView delegates to createContentView and keeps the result in
 * rootView. Loading calls go to the host activity only when it is a BaseActivity and are dropped
 * otherwise. isActive reports the state of the visible, resumed child fragment when that child is
 * a BooleanStateListener.
 */
package app.base2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.view.BaseActivity;
import com.zalbenex.live.util.AppLog;
import com.smallnine.live.R;

import java.util.List;

import app.live.callback.BooleanStateListener;

public abstract class BaseFragment extends Fragment implements BooleanStateListener {

    /**
     * Simple name of the concrete subclass, taken per instance, so each subclass logs under its
     * own name.
     */
    protected final String tag = getClass().getSimpleName();

    protected View rootView;

    /**
     * True between onResume and onPause; exposed through isPageResumed.
     */
    private boolean pageResumed;

    /**
     * Set on the first onResume and never cleared in this class, so onFirstResume runs at most
     * once per instance.
     */
    private boolean firstResumeDone;
    /**
     * Installs an empty Bundle when no arguments exist, so callers always get a non-null Bundle to
     * read or write into; getArgs and getArgumentBundle both return this.
     */
    protected Bundle ensureArguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    /**
     * Forwards only when the host is a BaseActivity. With any other host, or with no host (a null
     * getActivity() fails instanceof), the call does nothing. showLoadingDelayed and cancelLoading
     * follow the same rule.
     */
    public void postShowLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).postShowLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (AppManager.isDebug()) {
            // The identity hash in hex tells apart several live instances of the same class in the
            // log.
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + " onAttach");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppManager.isDebug()) {
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + "  onCreate savedInstanceState=" + savedInstanceState + "\n" + getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (AppManager.isDebug()) {
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + "  onCreateView savedInstanceState=" + savedInstanceState + "\n" + getArguments());
        }
        // Kept so that subclasses and the empty, error and loading helpers' callers can reach the
        // content after onCreateView.
        rootView = createContentView(inflater);
        return rootView;
    }

    protected abstract View createContentView(LayoutInflater inflater);

    protected View createEmptyView() {
        // Inflated with a null root, so the view comes back detached and the caller must add it to
        // a parent itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null, false);
    }

    protected View createErrorView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_error, null, false);
    }

    protected View createLoadingView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (AppManager.isDebug()) {
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + " onDestroy");
        }

    }

    @Override
    public void onDestroyView() {

        if (AppManager.isDebug()) {
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + " onDestroyView");
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (AppManager.isDebug()) {
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + " onDetach");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pageResumed = false;
        if (AppManager.isDebug()) {
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + "  onPause");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        pageResumed = true;
        if (AppManager.isDebug()) {
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + " onResume");
        }
        if (!firstResumeDone) {
            firstResumeDone = true;
            onFirstResume();
        } else {
            onSubsequentResume();
        }
        onResumeFinished();
    }

    protected void onResumeFinished() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AppManager.isDebug()) {
            AppLog.debug(tag, Integer.toHexString(System.identityHashCode(this)) + "  onStart");
        }
    }

    public void showLoadingDelayed(long delayed) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDelayed(delayed);
        }
    }

    @Override
    public boolean isActive() {
        // Before the fragment is added, the child check is skipped and the answer is true.
        if (!isAdded()) {
            return true;
        }
        List<Fragment> fs = getChildFragmentManager().getFragments();
        // Only the first child that is both visible and resumed decides. If it is a
        // BooleanStateListener, its own isActive is returned, so nested pages answer recursively.
        // Any other such child stops the search with true, and finding no such child also gives
        // true.
        for (Fragment fragment : fs) {
            if (fragment.isVisible() && fragment.isResumed()) {
                if (fragment instanceof BooleanStateListener) {
                    return ((BooleanStateListener) fragment).isActive();
                }
                break;
            }
        }
        return true;
    }

    public RequestManager getRequestManager2() {
        // Glide RequestManager obtained through AppManager for this fragment; getRequestManager
        // returns the same object.
        return AppManager.getRequestManager(this);
    }

    public boolean isPageResumed() {
        return pageResumed;
    }

    public void onFirstResume() {

    }

    public void onSubsequentResume() {

    }

    public void cancelLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).cancelLoading();
        }
    }

    public RequestManager getRequestManager() {
        return getRequestManager2();
    }

    protected Bundle getArgs() {
        return ensureArguments();
    }

    protected Bundle getArgumentBundle() {
        return ensureArguments();
    }

    /**
     * True once the page has been set up on its first resume.
     */
    public boolean isInitialized() {
        return firstResumeDone;
    }
}
