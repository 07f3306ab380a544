/*
 * Hosts a tab pager of selected match channels and keeps three lists: selected channels plus
 * unselected football and basketball channels. On first resume it restores them from PrefsStore
 * JSON, or asks the presenter, whose onChannelsLoaded seeds and stores the lists before building
 * the pager. The manage button opens ChannelManageDialog, whose DragMoveListener callbacks update
 * the lists and the pager adapter, and closing the dialog saves all three lists. Child pages reach
 * the shared view pool and the selected list through the two provider interfaces.
 */
package app.match3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.PresenterFragment;
import app.binding.FragmentHotMatchBinding;
import app.presenter.sport.HotChannelPresenter;
import app.match.list.ChannelPagerAdapter;
import app.keyboard.DragMoveListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.gson.factory.GsonFactory;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import reflect.TypeCapture;

import ui.host.RecyclerHolderProvider;

import views.HotChannelView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MatchChannelFragment extends PresenterFragment<HotChannelPresenter>
        implements HotChannelView, DragMoveListener, RecyclerHolderProvider, SelectedChannelsProvider {

    private FragmentHotMatchBinding binding;
    /**
     * Positions here match pager positions, so each change is followed by the matching
     * pagerAdapter notify call.
     */
    private final List<Channel> selectedChannels = new ArrayList<>();
    private final List<Channel> footballChannels = new ArrayList<>();
    private final List<Channel> basketballChannels = new ArrayList<>();
    private ChannelPagerAdapter pagerAdapter;
    /**
     * Child list pages take this pool, so their RecyclerViews can reuse each other's view holders.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private final static PrefsStore prefs = PrefsStore.getInstance();

    @Override
    protected HotChannelPresenter createPresenter() {
        return new HotChannelPresenter(this);
    }

    /**
     * 设置 ViewPager 和 TabLayout
     */
    private void setupViewPager() {
        // Called once the lists are filled, from onChannelsLoaded or from onFirstResume.
        pagerAdapter = new ChannelPagerAdapter(this);
        binding.viewpager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        binding.viewpager.setOffscreenPageLimit(1);
        binding.viewpager.setCurrentItem(0);
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, this::configureTab)
                .attach();
    }

    /**
     * 配置 Tab 的标题
     */
    private void configureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    /**
     * 显示频道管理器
     */
    private void showChannelManager(View view) {
        // The dialog gets these live lists. Its edits return through this fragment's
        // DragMoveListener methods, and dismissal writes all three lists to prefs.
        ChannelManageDialog dialog = ChannelManageDialog.newInstance(
                selectedChannels, footballChannels, basketballChannels
        );
        dialog.setOnChannelListener(this);
        dialog.setOnDismissListener(d -> saveChannels());
        dialog.show(getChildFragmentManager(), "CHANNEL");
    }

    /**
     * Keeps the manager's changes for the next start, under the keys onFirstResume restores.
     */
    private void saveChannels() {
        prefs.putString("selectedChannelJson", GsonFactory.getSingletonGson().toJson(selectedChannels));
        prefs.putString("unselectFootballChannelJson", GsonFactory.getSingletonGson().toJson(footballChannels));
        prefs.putString("unselectBasketballChannelJson", GsonFactory.getSingletonGson().toJson(basketballChannels));
    }

    /**
     * 移动列表中数据
     */
    private void moveInList(List<Channel> list, int fromPosition, int toPosition) {
        // Remove, then insert at toPosition, the same index rule notifyItemMoved uses;
        // out-of-range indices make the List throw.
        Channel channel = list.get(fromPosition);
        list.remove(fromPosition);
        list.add(toPosition, channel);
    }

    public static MatchChannelFragment newInstance() {
        MatchChannelFragment fragment = new MatchChannelFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<Channel> getUnselectedList(int type) {
        // Type 0 is football; every other value returns the basketball list.
        return type == 0 ? footballChannels : basketballChannels;
    }

    /**
     * Moves a selected channel back to an unselected list. starPos indexes selectedChannels
     * directly, because the dialog has already removed its header offset.
     */
    @Override
    public void onItemRangeMoved(int type, int starPos, int endPos) {
        AppLog.debug(tag, "onMoveToOtherChannel  starPos:" + starPos + "  endPos:" + endPos);
        // Read before the removal, while the current page still points at the channel being
        // removed.
        boolean isCurrentItem = binding.viewpager.getCurrentItem() == starPos;
        AppLog.debug(tag, "isCurrentItem:" + isCurrentItem);
        Channel channel = selectedChannels.remove(starPos);
        pagerAdapter.notifyItemRemoved(starPos);

        // When the shown page is removed, a neighbour is chosen. Removing page 2 of 5 leaves 4 and
        // selects page 1, while removing the last page shows the new last page.
        if (isCurrentItem) {
            if (starPos == 0 && selectedChannels.size() > 0) {
                binding.viewpager.setCurrentItem(0);
            }

            if (selectedChannels.size() > starPos) {
                binding.viewpager.setCurrentItem(starPos - 1);
            } else if (selectedChannels.size() > 0) {
                binding.viewpager.setCurrentItem(selectedChannels.size() - 1);
            }

        } else {
            // 删除的不是当前频道
            binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem(), false);
        }

        // contains uses Channel.equals, so a channel already in the target list is not added
        // twice.
        List<Channel> unselectedLeagues = getUnselectedList(type);
        if (!unselectedLeagues.contains(channel))
            unselectedLeagues.add(channel);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = FragmentHotMatchBinding.inflate(inflater);

        return binding.getRoot();
    }

    /**
     * Keeps the order of all and drops each channel equal to one in selected, scanning selected
     * once per channel. The result is a new list and neither input is changed.
     */
    public static List<Channel> subtractChannels(List<Channel> all, List<Channel> selected) {
        return all.stream()
                .filter(channel -> isNotInList(selected, channel))
                .collect(Collectors.toList());
    }

    private static boolean isNotInList(List<Channel> list, Channel channel) {
        return !list.contains(channel);
    }

    @Override
    public void onChannelsLoaded(List<Channel> selectedChannels, List<Channel> footballChannels,
                                 List<Channel> basketballChannels) {
        // A null or empty selected list does nothing at all, including the pager setup.
        if (selectedChannels != null && selectedChannels.size() > 0) {
            // Puts an "all" channel, marked selected, at the front of the presenter's list so it
            // becomes page 0, then appends that list to the field.
            Channel channel = new Channel();
            channel.short_name_zh = ResUtils.getAppString(R.string.match_all);
            channel.itemType = 3;
            channel.selected = 1;
            selectedChannels.add(0, channel);
            this.selectedChannels.addAll(selectedChannels);
            // Every selected channel, the "all" entry included, gets itemType 3, which the
            // dialog's grid lays out one column wide.
            for (int i = 0; i < this.selectedChannels.size(); i++) {
                this.selectedChannels.get(i).itemType = 3;
            }
            String json = GsonFactory.getSingletonGson().toJson(this.selectedChannels);
            prefs.putString("selectedChannelJson", json);

            // Each unselected list is filtered against the selected ones before it is stored; a
            // null or empty list leaves its key unwritten.
            if (footballChannels != null && footballChannels.size() > 0) {
                List<Channel> defaultChannels = subtractChannels(footballChannels, this.selectedChannels);
                this.footballChannels.addAll(defaultChannels);
                for (int i = 0; i < this.footballChannels.size(); i++) {
                    this.footballChannels.get(i).itemType = 3;
                }
                String unselectFootballJson = GsonFactory.getSingletonGson().toJson(this.footballChannels);
                prefs.putString("unselectFootballChannelJson", unselectFootballJson);
            }

            if (basketballChannels != null && basketballChannels.size() > 0) {
                List<Channel> unselectBasketballs = subtractChannels(basketballChannels, this.selectedChannels);
                this.basketballChannels.addAll(unselectBasketballs);

                for (int i = 0; i < this.basketballChannels.size(); i++) {
                    this.basketballChannels.get(i).itemType = 3;
                }
                String unselectBasketballJson = GsonFactory.getSingletonGson().toJson(this.basketballChannels);
                prefs.putString("unselectBasketballChannelJson", unselectBasketballJson);
            }
            setupViewPager();
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.ivManage.setOnClickListener(this::showChannelManager);

        String selectedChannelJson = prefs.getString("selectedChannelJson");
        String unselectFootballChannelJson = prefs.getString("unselectFootballChannelJson");
        String unselectBasketballChannelJson = prefs.getString("unselectBasketballChannelJson");

        // Saved prefs take priority, and the presenter is asked only when all three keys are
        // empty.
        if (TextUtils.isEmpty(selectedChannelJson) && TextUtils.isEmpty(unselectFootballChannelJson) && TextUtils.isEmpty(unselectBasketballChannelJson)) {
            presenter.loadHotChannels();

        } else {
            Type type = new TypeCapture<ArrayList<Channel>>() {
            }.getType();
            // A missing key can give null here, so each list is checked before use.
            List<Channel> selectedList = GsonFactory.getSingletonGson().fromJson(selectedChannelJson, type);
            List<Channel> footballList = GsonFactory.getSingletonGson().fromJson(unselectFootballChannelJson, type);
            List<Channel> basketballList = GsonFactory.getSingletonGson().fromJson(unselectBasketballChannelJson, type);
            if (selectedList != null) {
                selectedChannels.addAll(selectedList);
            }
            if (footballList != null) {
                // Filtering again means a channel saved as both selected and unselected shows only
                // in the pager.
                List<Channel> defaultChannels = subtractChannels(footballList, selectedChannels);
                this.footballChannels.addAll(defaultChannels);
            }

            if (basketballList != null) {
                List<Channel> unselectBasketballs = subtractChannels(basketballList, this.selectedChannels);
                this.basketballChannels.addAll(unselectBasketballs);
            }
            setupViewPager();
        }
    }

    /**
     * Moves a channel from the football (type 0) or basketball (type 1) list to the end of the
     * pager; the contains check keeps it from appearing twice.
     */
    @Override
    public void onItemRangeChanged(int type, int position, int itemCount) {
        Channel channel = null;
        if (type == 0) {
            channel = footballChannels.remove(position);
        } else if (type == 1) {
            channel = basketballChannels.remove(position);
        }

        if (!selectedChannels.contains(channel)) {
            selectedChannels.add(channel);
            pagerAdapter.notifyItemInserted(selectedChannels.size() - 1);
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        moveInList(selectedChannels, fromPosition, toPosition);
        pagerAdapter.notifyItemMoved(fromPosition, toPosition);
    }


    /**
     * Returns the live list itself, so callers see, and can change, the pager's data.
     */
    @Override
    public List<Channel> getSelectedChannels() {
        return this.selectedChannels;
    }

    @Override
    public RecyclerView.RecycledViewPool getViewHolder() {
        return recycledViewPool;
    }
}
