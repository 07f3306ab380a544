/*
 * Fragment that defers its first data load until the activity has been created (prepared) and the
 * user-visible hint is true. Both onActivityCreated and setUserVisibleHint(true) call tryLazyLoad,
 * so whichever comes last triggers onLazyLoad and then onPostLoad, and lazyLoadDone blocks
 * repeats. createPresenter is called in onActivityCreated, and the presenter is released in
 * onDestroyView. onDestroyView also clears both flags, so a rebuilt view loads again.
 */
package app.base2;

import app.base.RxPresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smallnine.live.R;

import java.util.List;

import app.live.callback.BooleanStateListener;

import com.zalbenex.live.util.AppLog;

public abstract class LazyFragment<P extends RxPresenter> extends Fragment implements BooleanStateListener {


    protected View rootView;
    /**
     * Set once the lazy load has run. It is reset in onCreate, in onCreateView when state is
     * restored, and in onDestroyView.
     */
    protected boolean lazyLoadDone = false;
    protected P presenter;
    /**
     * True from onActivityCreated until onDestroyView, that is, while the view exists and the
     * presenter has been made.
     */
    protected boolean prepared = false;

    private void tryLazyLoad() {
        AppLog.debug(getLogTag(), "initialize" + " getUserVisibleHint=" + getUserVisibleHint() + " isPrepared:" + prepared + " isLazyLoad:" + lazyLoadDone);
        // Example: in a pager, a hidden page becomes prepared while its hint is false, so nothing
        // runs; a later setUserVisibleHint(true) finds prepared set and loads. A page whose hint
        // is already true loads straight from onActivityCreated.
        if (getUserVisibleHint() && prepared && !lazyLoadDone) {
            onLazyLoad();
            onPostLoad();
            // Set only after both hooks return, so an exception in either leaves the load pending
            // for the next attempt.
            lazyLoadDone = true;
        }
    }

    protected void onPostLoad() {

    }

    protected void onLazyLoad() {
    }

    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(getLayoutId(), null);
    }

    public void hideEmptyView() {
        // The empty view is optional in the layout; INVISIBLE hides it but keeps its space.
        if (rootView.findViewById(R.id.ll_empty) != null) {
            rootView.findViewById(R.id.ll_empty).setVisibility(View.INVISIBLE);
        }
    }

    public void showEmptyView() {
        if (rootView.findViewById(R.id.ll_empty) != null) {
            rootView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        }
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppLog.debug(getLogTag(), "onCreate savedInstanceState=" + savedInstanceState);
        // Created before tryLazyLoad, so onLazyLoad and onPostLoad can use the presenter.
        presenter = createPresenter();
        super.onActivityCreated(savedInstanceState);
        prepared = true;
        tryLazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLog.debug(getLogTag(), "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lazyLoadDone = false;
        AppLog.debug(getLogTag(), "onCreate savedInstanceState=" + savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLog.debug(getLogTag(), "onCreateView savedInstanceState=" + savedInstanceState + "\n" + getArguments());
        rootView = createView(inflater);
        // A restored instance is made to load again once it is visible.
        if (savedInstanceState != null) {
            lazyLoadDone = false;
        }
        return rootView;
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.debug(getLogTag(), "onDestroy");
    }

    @Override
    public void onDestroyView() {
        AppLog.debug(getLogTag(), "onDestroyView");
        super.onDestroyView();
        // The null check covers a createPresenter that returns null.
        if (presenter != null) {
            presenter.release();
        }
        // With both flags cleared, a new view goes through the full prepare-then-load path again.
        lazyLoadDone = false;
        prepared = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLog.debug(getLogTag(), "onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.debug(getLogTag(), "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug(getLogTag(), "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.debug(getLogTag(), "onStart");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppLog.debug(getLogTag(), "setUserVisibleHint isVisibleToUser=" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        // A false hint never undoes a load; only a true hint can trigger one.
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public boolean isActive() {
        // The first child that is both resumed and visible decides, delegating when it is a
        // BooleanStateListener; otherwise the result is true.
        List<Fragment> fs = getChildFragmentManager().getFragments();
        for (Fragment fragment : fs) {
            if (fragment.isResumed() && fragment.isVisible()) {
                if (fragment instanceof BooleanStateListener) {
                    return  ((BooleanStateListener) fragment).isActive();
                }

                break;
            }
        }
        return true;
    }

    protected <T extends View> T findView(int viewId) {
        // rootView is set in onCreateView, so call this only after it.
        return rootView.findViewById(viewId);
    }

    protected abstract int getLayoutId();
}
