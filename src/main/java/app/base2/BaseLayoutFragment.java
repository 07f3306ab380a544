/*
 * Fragment built from a layout id. onCreateView inflates getLayoutId into rootView, and
 * onActivityCreated then runs initData followed by afterViewCreated, so both hooks can already use
 * findView. Each lifecycle step is logged under the class's simple name. isActive defers to the
 * first visible, resumed child when it is a BooleanStateListener and gives true otherwise.
 */
package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import app.live.callback.BooleanStateListener;

import com.zalbenex.live.util.AppLog;

public abstract class BaseLayoutFragment extends Fragment implements BooleanStateListener {

    protected View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.debug(getClass().getSimpleName(), "onActivityCreated");
        // initData always runs before afterViewCreated, so anything it prepares is ready for the
        // view hook.
        initData();
        afterViewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.debug(getClass().getSimpleName(), "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLog.debug(getClass().getSimpleName(), "onCreateView");
        // Null root, so the view is returned detached for the fragment manager to attach.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    protected abstract int getLayoutId();

    @Override
    public boolean isActive() {
        List<Fragment> fs = getChildFragmentManager().getFragments();
        for (Fragment fragment : fs) {
            if (fragment.isResumed() && fragment.isVisible()) {
                if (fragment instanceof BooleanStateListener) {
                    return ((BooleanStateListener) fragment).isActive();
                }
                break;
            }
        }
        return true;
    }

    protected <T extends View> T findView(int viewId) {
        // rootView is null before onCreateView, so this works only after it.
        return rootView.findViewById(viewId);
    }

    protected abstract void initData();

    protected void afterViewCreated() {
    }

}
