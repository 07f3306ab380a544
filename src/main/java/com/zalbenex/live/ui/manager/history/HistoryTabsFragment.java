/*
 * Builds the history screen: a back button, a date filter and a ViewPager2 with one
 * HistoryListFragment tab for each tab key. It is the HistoryHost for those lists. It keeps the
 * chosen date in its own arguments and calls refresh2 on every registered listener when the date
 * is picked or cleared. Tab order comes from tabKeys, titles from tabTitles, and each key's server
 * action from actionByTab, so all three must use the same keys.
 */
package com.zalbenex.live.ui.manager.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalbenex.live.ui.manager.DateRangePickerDialog;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.base2.BaseFragment;
import app.binding.FragmentUserManageHistoryPagerBinding;

public class HistoryTabsFragment extends BaseFragment implements HistoryHost {

    public static HistoryTabsFragment newInstance() {
        Bundle bundle = new Bundle();
        HistoryTabsFragment fragment = new HistoryTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private FragmentUserManageHistoryPagerBinding binding;

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // The binding must be inflated here before onViewCreated calls initViews, which uses it.
        binding =FragmentUserManageHistoryPagerBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * This map is static and public so HistoryPresenter can turn a tab key into the action
     * parameter. Its keys match tabKeys.
     */
    public static Map<String, String> actionByTab = new HashMap<String, String>() {
        {
            put("user_manage_all", "all");
            put("user_manage_block", "block");
            put("user_manage_mute", "mute");
            put("user_manage_delete", "delete");
        }
    };

    /**
     * A key's place in this list sets its tab order, the pager's page count and the key each page
     * receives.
     */
    private final ArrayList<String> tabKeys = new ArrayList<String>() {{
        add("user_manage_all");
        add("user_manage_block");
        add("user_manage_mute");
        add("user_manage_delete");
    }};
    /**
     * Titles are read from resources when the fragment is constructed.
     */
    private final Map<String, String> tabTitles = new HashMap<String, String>() {{
        put("user_manage_all", ResUtils.getAppString(R.string.user_manage_tab_all));
        put("user_manage_block", ResUtils.getAppString(R.string.user_manage_tab_block));
        put("user_manage_mute", ResUtils.getAppString(R.string.user_manage_tab_mute));
        put("user_manage_delete", ResUtils.getAppString(R.string.user_manage_tab_delete));
    }};


    protected void initViews() {


        binding.backPress.setOnClickListener(this::onCloseClicked);
        binding.dateText.setOnClickListener(this::showDatePicker);
        binding.dateClear.setOnClickListener(this::clearDate);



        // Each time the views are built, the date resets to "", the icon to the drop-down arrow
        // and the label to the placeholder, so the filter always starts cleared.
        setDate("");
        binding.dateClear.setImageResource(R.drawable.ic_arrow_drop_down_white_24dp);
        binding.dateText.setText(ResUtils.getAppString(R.string.user_manage_approval_date));

        // The adapter creates each page's list when it is needed and passes it the key at that
        // position.
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return HistoryListFragment.newInstance(tabKeys.get(position));
            }

            @Override
            public int getItemCount() {
                return tabKeys.size();
            }
        });
        // The mediator links the tabs to the pages and names each tab through configureTab.
        new com.google.android.material.tabs.TabLayoutMediator(binding.tabLayout, binding.viewpager, this::configureTab).attach();
        // All three callbacks are empty, so switching tabs triggers nothing here.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    private void onCloseClicked(View view) {
        requireActivity().finish();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(tabKeys.get(position)));
    }

    private void setDate(String value) {
        ensureArguments().putString("date", value);
    }

    private void showDatePicker(View view) {
        DateRangePickerDialog pickerDialog = new DateRangePickerDialog(1);
        pickerDialog.setOnDateRangeSetListener(this::onDateRangeSelected);
        // The picker is shown through the parent fragment manager.
        pickerDialog.show(getParentFragmentManager(), "datePicker");
    }

    /**
     * Only the begin date is used; end and the two times are ignored. Picking the date already set
     * does nothing. Otherwise it stores the date, swaps the icon to a close icon, shows the date
     * and notifies every listener.
     */
    private void onDateRangeSelected(DateRangePickerDialog pickerDialog, String begin, String end, long beginTime, long endTime) {
        pickerDialog.dismiss();
        if (!Objects.equals(begin, getDate())) {
            setDate(begin);
            binding.dateClear.setImageResource(R.drawable.svg_page_close);
            binding.dateText.setText(begin);
            for (HistoryRefreshListener refreshListener : refreshListeners) {
                refreshListener.refresh2();
            }
        }
    }

    private void clearDate(View view) {
        // This checks the label text, not the stored date, to decide whether a date is set. If the
        // placeholder is showing there is nothing to clear and no refresh happens.
        if (!TextUtils.equals(ResUtils.getAppString(R.string.user_manage_approval_date), binding.dateText.getText())) {
            setDate("");
            binding.dateText.setText(ResUtils.getAppString(R.string.user_manage_approval_date));
            binding.dateClear.setImageResource(R.drawable.ic_arrow_drop_down_white_24dp);
            for (HistoryRefreshListener refreshListener : refreshListeners) {
                refreshListener.refresh2();
            }
        }
    }

    /**
     * Lists add themselves on resume and remove themselves on pause. ArrayList keeps duplicates,
     * and remove drops only the first match.
     */
    private final List<HistoryRefreshListener> refreshListeners = new ArrayList<>();

    @Override
    public void removeRefreshListener(HistoryRefreshListener refreshListener) {
        refreshListeners.remove(refreshListener);
    }

    @Override
    public void addRefreshListener(HistoryRefreshListener refreshListener) {
        refreshListeners.add(refreshListener);
    }

    @Override
    public String getDate() {
        // An empty string means there is no date filter.
        return ensureArguments().getString("date", "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews runs on each view creation, which resets the date filter.
        initViews();
    }
}
