package app.decor2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.ActiveListener;

@RunWith(RobolectricTestRunner.class)
public class DecorHelperTest {

    public static class HostFragment extends Fragment implements ActiveListener {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            layout.setId(View.generateViewId());
            return layout;
        }

        @Override
        public Object getData() {
            return "match";
        }
    }

    public static class PageFragment extends Fragment {
    }

    @Test
    public void aPageFindsTheNearestHostButAHostNeverFindsItself() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostFragment host = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        PageFragment page = new PageFragment();
        host.getChildFragmentManager().beginTransaction().add(host.requireView().getId(), page).commitNow();

        assertSame(host, DecorHelper.findActiveListener(page));
        assertSame(host, ActiveListenerLocator.get(page));
        assertNull(DecorHelper.helper.findActiveListener(host));
    }
}
