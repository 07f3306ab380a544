/*
 * Hosts a ViewPager2 with a room's approval page and replay page, switched by two tab views.
 * setupViewPager, run from onViewCreated, installs the adapter and the tab click handlers. While
 * the fragment is resumed, the page change callback keeps each tab's selected state in step with
 * the pager. The room id and vid come from the arguments set by newInstance and are passed to each
 * child page.
 */
package room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.UserManageWorkspaceBinding;

import app.base2.BaseFragment;

import app.replay.ReplayFragment;

import live.approval.ApprovalFragment;

public class RoomTabFragment extends BaseFragment {
    private UserManageWorkspaceBinding binding;

    /**
     * Selects firstTab on page 0 and secondTab on page 1; any other page leaves both tabs'
     * selected state unchanged.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int i) {
            super.onPageSelected(i);
            if (i == 0) {
                RoomTabFragment.this.binding.firstTab.setSelected(true);
                RoomTabFragment.this.binding.secondTab.setSelected(false);
            }
            if (i == 1) {
                RoomTabFragment.this.binding.firstTab.setSelected(false);
                RoomTabFragment.this.binding.secondTab.setSelected(true);
            }
        }
    };

    public static RoomTabFragment newInstance(int i, String str) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", i);
        bundle.putString("vid", str);
        RoomTabFragment roomTabFragment = new RoomTabFragment();
        roomTabFragment.setArguments(bundle);
        return roomTabFragment;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater) {
        UserManageWorkspaceBinding viewBinding = UserManageWorkspaceBinding.inflate(layoutInflater);
        this.binding = viewBinding;
        return viewBinding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // Registered here and unregistered in onPause, so each resume adds the callback once and
        // each pause removes it.
        this.binding.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
    }

    protected void setupViewPager() {
        this.binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 3;
            }

            @Override
            public Fragment createFragment(int i) {
                // Position 0 gives the approval page and position 1 the replay page, each with the
                // current room id and vid. Any other position, here only 2, gives a blank
                // Fragment.
                if (i != 0) {
                    return i != 1 ? new Fragment() : ReplayFragment.newInstance(RoomTabFragment.this.getRoomId(), RoomTabFragment.this.getVid());
                }
                return ApprovalFragment.newInstance(RoomTabFragment.this.getRoomId(), RoomTabFragment.this.getVid());
            }
        });
        this.binding.firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RoomTabFragment.this.selectFirstTab(view);
            }
        });
        this.binding.secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RoomTabFragment.this.selectSecondTab(view);
            }
        });
        // Matches the pager's starting page 0, since the page callback is not registered until
        // onResumeFinished.
        this.binding.firstTab.setSelected(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.binding.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
    }

    private void selectFirstTab(View view) {
        // Clicking a tab only moves the pager; the tab highlight is then updated by the page
        // callback.
        this.binding.viewPager.setCurrentItem(0);
    }

    private void selectSecondTab(View view) {
        this.binding.viewPager.setCurrentItem(1);
    }

    public int getRoomId() {
        // A missing roomId reads as 0.
        return ensureArguments().getInt("roomId", 0);
    }

    public String getVid() {
        return ensureArguments().getString("vid", "");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        setupViewPager();
    }
}
