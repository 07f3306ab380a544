/*
 * Lists the users of a chat room for a room manager, with a search box and block and mute actions.
 * Room id, vid and search text all live in the fragment's arguments bundle; the presenter reads
 * them through the view getters whenever it builds a page request. Tapping a row opens a message
 * dialog with a block button and a mute button. Each is styled enabled or disabled from the
 * manager's permissions, read at construction, and from the item's flags. An enabled action opens
 * an input dialog that needs a non-empty reason before the presenter sends it. After a successful
 * request, markBlocked or markMuted sets the item's toast flag, which disables that action the
 * next time the row is tapped.
 */
package usermanage;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.UserManageSearchBinding;
import app.core.SessionStore;
import app.keyboard.SoftKeyboardWatcher;
import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.manager.DialogInputCallback;
import com.zalbenex.live.ui.manager.UserLevelFormatter;
import com.zalbenex.live.ui.manager.UserManageDialogs;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import java.util.Objects;

public class UserManageFragment extends BaseGenericListFragment<UserManageItem, UserManageView, UserManagePresenter> implements UserManageView {
    /**
     * Builds the same level-and-name label the adapter shows, reused here as the dialog message.
     */
    private final UserLevelFormatter userInfoFormatter = new UserLevelFormatter();
    private UserManageSearchBinding binding;
    
    /**
     * Read once in the constructor, so a permission change in SessionStore is not seen by an
     * existing instance.
     */
    private final boolean muteEnabled;
    private final boolean blockEnabled;
    
    /**
     * Created in onCreate; its listener is set on resume and cleared in onPause, so keyboard
     * callbacks arrive only while the fragment is resumed.
     */
    private SoftKeyboardWatcher keyboardHelper;
    
    
    public UserManageFragment() {
        muteEnabled = SessionStore.getPermission().hasMutePermission();
        blockEnabled = SessionStore.getPermission().hasBlockPermission();
    }
    
    
    /**
     * Always empties the input, but refreshes only when the saved search was non-empty, so
     * clearing an unused search does not reload the same list.
     */
    private void clearSearch(View v) {
        binding.searchInput.setText("");
        if (!"".equals(getSearchContent())) {
            saveSearchContent("");
            refresh();
        }
    }
    
    /**
     * Acts only on the IME search action, and refreshes only when the text differs from the saved
     * search. Returning false leaves the event unconsumed, so the editor's own handling still
     * runs.
     */
    private boolean onSearchSubmit(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String newContent = v.getText().toString();
            binding.searchInput.clearFocus();
            KeyboardUtils.hideSoftInput(requireActivity());
            if (!getSearchContent().equals(newContent)) {
                saveSearchContent(newContent);
                refresh();
            }
        }
        return false;
    }
    
    /**
     * Same steps as onSearchSubmit, triggered by the search button instead of the keyboard action.
     */
    private void onSearchClick(View v) {
        String search = binding.searchInput.getText().toString();
        binding.searchInput.clearFocus();
        KeyboardUtils.hideSoftInput(requireActivity());
        if (!getSearchContent().equals(search)) {
            saveSearchContent(search);
            refresh();
            KeyboardUtils.hideSoftInput(requireActivity());
        }
    }
    
    
    /**
     * Repeats the exact test used to pick the enabled block style, so a press on a button styled
     * disabled does nothing and the message dialog stays open. Otherwise the reason dialog opens
     * first and then this dialog is dismissed.
     */
    private void onBlockConfirm(UserManageItem item, DialogInterface dialog, CharSequence input) {
        if (blockEnabled && !item.isBlockToast() && !item.isBlockApply()) {
            showBlockDialog(item);
            dialog.dismiss();
        }
    }
    
    private void onMuteConfirm(UserManageItem item, DialogInterface dialog, CharSequence input) {
        if (muteEnabled && !item.isMuteToast() && !item.isMuteApply()) {
            showMuteDialog(item);
            dialog.dismiss();
        }
    }
    
    /**
     * Example: with blockEnabled true and an item whose blockToast and blockApply are both false,
     * the block button gets the confirm background and textColorPrimaryOnDark. If blockApply were
     * true, it would get the disabled background and textColorSecondary instead.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
        UserManageItem item = (UserManageItem) baseAdapter.getItem(position);
        
        // The dialog's confirm slot carries the block action and its cancel slot the mute action.
        String confirm = ResUtils.getAppString(R.string.to_block);
        Drawable confirmBgDrawable;
        int confirmTextColor;
        if (blockEnabled && !item.isBlockToast() && !item.isBlockApply()) {
            confirmBgDrawable = ResourcesCompat.getDrawable(requireContext().getResources(),
                    R.drawable.bg_user_manage_dialog_button_style_confirm,
                    requireContext().getTheme());
            confirmTextColor = getResources().getColor(R.color.textColorPrimaryOnDark,
                    requireContext().getTheme());
        } else {
            confirmBgDrawable = ResourcesCompat.getDrawable(requireContext().getResources(),
                    R.drawable.bg_user_manage_dialog_button_style_confirm_disable,
                    requireContext().getTheme());
            confirmTextColor = getResources().getColor(R.color.textColorSecondary,
                    requireContext().getTheme());
        }
        
        String cancel = ResUtils.getAppString(R.string.to_mute);
        Drawable cancelTextDrawable;
        int cancelTextColor;
        if (muteEnabled && !item.isMuteToast() && !item.isMuteApply()) {
            cancelTextDrawable = ResourcesCompat.getDrawable(requireContext().getResources(),
                    R.drawable.bg_user_manage_dialog_button_style_cancel,
                    requireContext().getTheme());
            cancelTextColor = getResources().getColor(R.color.colorAccent,
                    requireContext().getTheme());
        } else {
            cancelTextDrawable = ResourcesCompat.getDrawable(requireContext().getResources(),
                    R.drawable.bg_user_manage_dialog_button_style_cancel_disable,
                    requireContext().getTheme());
            cancelTextColor = getResources().getColor(R.color.textColorSecondary,
                    requireContext().getTheme());
        }
        
        // Each lambda captures the item of the tapped position, so later list changes do not
        // redirect the action.
        DialogInputCallback blockAction = (DialogInterface dialog, CharSequence input) -> {
            onBlockConfirm(item, dialog, input);
        };
        
        DialogInputCallback muteAction = (DialogInterface dialog, CharSequence input) -> {
            onMuteConfirm(item, dialog, input);
        };
        
        CharSequence msg = userInfoFormatter.buildLabel(item.getLevel(), item.getUsername());
        UserManageDialogs.showMessageDialog(requireContext(),
                true,
                msg,
                confirmBgDrawable,
                confirmTextColor,
                confirm,
                blockAction,
                cancelTextDrawable,
                cancelTextColor,
                cancel,
                muteAction);
    }
    
    /**
     * TextUtils.isEmpty treats null and "" alike; either shows the hint as a toast and keeps the
     * dialog open so a reason can be typed.
     */
    private void confirmBlock(String hint, UserManageItem item, DialogInterface dialog, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortToast(hint);
        } else {
            dialog.dismiss();
            // This dialog is reached only through onBlockConfirm, which requires blockApply to be
            // false, so type is 1 on this path.
            int type = !item.isBlockApply() ? 1 : 0;
            presenter.blockUser(type, getRoomId(), getVid(), item.getUserId(), text.toString());
        }
    }
    
    /**
     * Same rules as confirmBlock. A reason is required, and type is 1 here because onMuteConfirm
     * only proceeds when muteApply is false.
     */
    private void confirmMute(String hint, UserManageItem item, DialogInterface dialog, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortToast(hint);
        } else {
            dialog.dismiss();
            int type = !item.isMuteApply() ? 1 : 0;
            presenter.muteUser(type, getRoomId(), getVid(), item.getUserId(), text.toString());
        }
    }
    
    private void showBlockDialog(UserManageItem info) {
        String sure = ResUtils.getAppString(R.string.confirm);
        String cancel = ResUtils.getAppString(R.string.cancel);
        // The prompt includes the username of the user being blocked.
        String message = getString(R.string.please_input_action_block_reason, info.getUsername());
        String hint = getString(R.string.please_input_action_block_hint);
        
        DialogInputCallback sureAction = (DialogInterface dialog, CharSequence text) -> {
            confirmBlock(hint, info, dialog, text);
        };
        
        // Cancel only dismisses; no request is sent.
        DialogInputCallback cancelAction = (DialogInterface dialog, CharSequence text) -> {
            dismissBlockDialog(dialog, text);
        };
        
        UserManageDialogs.showInputDialog(requireContext(),
                false,
                message,
                hint,
                sure,
                sureAction,
                cancel,
                cancelAction);
    }
    
    private void showMuteDialog(UserManageItem info) {
        String sure = ResUtils.getAppString(R.string.confirm);
        String cancel = ResUtils.getAppString(R.string.cancel);
        // The prompt includes the username of the user being muted.
        String message = getString(R.string.please_input_action_mute_reason, info.getUsername());
        String hint = getString(R.string.please_input_action_mute_hint);
        
        DialogInputCallback sureAction = (DialogInterface dialog, CharSequence text) -> {
            confirmMute(hint, info, dialog, text);
        };
        
        DialogInputCallback cancelAction = (DialogInterface dialog, CharSequence text) -> {
            dismissMuteDialog(dialog, text);
        };
        
        UserManageDialogs.showInputDialog(requireContext(),
                false,
                message,
                hint,
                sure,
                sureAction,
                cancel,
                cancelAction);
    }
    
    
    /**
     * Puts roomId and vid into the arguments; getRoomId and getVid read them back, falling back to
     * 0 and "" if absent.
     */
    public static UserManageFragment newInstance(int roomId, String vid) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("vid", vid);
        UserManageFragment fragment = new UserManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected View createContentView(LayoutInflater inflater) {
        // The binding is set here, and the recycler and refresh-layout getters and all listeners
        // depend on it, so they must not run before this method.
        binding = UserManageSearchBinding.inflate(inflater);
        return binding.getRoot();
    }
    
    @Override
    protected boolean isLoadMoreEnabled() {
        // Tells the base list fragment that this list does not load further pages.
        return false;
    }
    
    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }
    
    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.refreshLayout;
    }
    
    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        
        // Reloads the list each time resume finishes, so returning to the screen shows current
        // block and mute states.
        refresh();
        keyboardHelper.setOnSoftKeyBoardChangeListener(new SoftKeyboardWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                
            }
            
            @Override
            public void onKeyboardHidden(int height) {
                // Hiding the keyboard also drops focus from the search box; the static getBinding
                // accessor reaches the binding from the anonymous class.
                getBinding(UserManageFragment.this).searchInput.clearFocus();
            }
        });
    }
    
    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Listeners are wired once, on the first resume, not on every resume.
        binding.clearSearch.setOnClickListener(v -> clearSearch(v));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the input holds text.
                getBinding(UserManageFragment.this).clearSearch
                        .setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
        });
        
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchSubmit(v, actionId, event));
        binding.searchButton.setOnClickListener(v -> onSearchClick(v));
        
        // Hidden at start because the text watcher fires only on later changes.
        binding.clearSearch.setVisibility(View.GONE);
        adapter.setOnItemClickListener((baseAdapter, v, position) -> onItemClick(baseAdapter, v, position));
        // Shows the refresh indicator straight away, ahead of the refresh started in
        // onResumeFinished.
        binding.refreshLayout.setRefreshing(true);
    }
    
    /**
     * Scans linearly and stops at the first item whose id equals uid; Objects.equals also matches
     * two null ids. Only blockToast changes, and the row does not display it. The effect appears
     * on the next tap, when the block button is built disabled.
     */
    @Override
    public void markBlocked(String uid) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            UserManageItem item = adapter.getData().get(i);
            if (Objects.equals(item.getUserId(), uid)) {
                item.setBlockToast(true);
                break;
            }
        }
    }
    
    /**
     * Same as markBlocked, but sets muteToast so the mute button is built disabled on the next
     * tap.
     */
    @Override
    public void markMuted(String uid) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            UserManageItem item = adapter.getData().get(i);
            if (Objects.equals(item.getUserId(), uid)) {
                item.setMuteToast(true);
                break;
            }
        }
    }
    
    
    private static void dismissMuteDialog(DialogInterface dialog, CharSequence text) {
        dialog.dismiss();
    }
    
    private static void dismissBlockDialog(DialogInterface dialog, CharSequence text) {
        dialog.dismiss();
    }
    
    /**
     * Search text is kept in the arguments bundle, the same place getSearchContent reads from.
     */
    private void saveSearchContent(String newContent) {
        Bundle bundle = ensureArguments();
        bundle.putString("searchContent", newContent);
    }
    
    @Override
    protected UserManagePresenter createPresenter() {
        return new UserManagePresenter(this);
    }
    
    @Override
    public int getRoomId() {
        return ensureArguments().getInt("roomId", 0);
    }
    
    
    @Override
    protected AdapterFactory<BaseQuickAdapter<UserManageItem, BaseViewHolder>> createAdapter() {
        // Supplies a constructor reference, so the base fragment gets a new adapter each time it
        // calls the factory.
        return UserManageAdapter::new;
    }
    
    @Override
    public String getSearchContent() {
        // An empty string is returned when no search has been saved, so callers can compare
        // without a null check.
        return ensureArguments().getString("searchContent", "");
    }
    
    @Override
    public String getVid() {
        return ensureArguments().getString("vid", "");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyboardHelper = new SoftKeyboardWatcher(requireActivity());
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Clears the keyboard listener so no callback arrives while the fragment is paused;
        // onResumeFinished sets it again.
        keyboardHelper.setOnSoftKeyBoardChangeListener(null);
        KeyboardUtils.hideSoftInput(requireActivity());
    }
    
    // If the soft keyboard is showing it is hidden first and false is returned
    @Override
    public boolean isActive() {
        boolean softInputShow = KeyboardUtils.isSoftInputVisible(requireActivity());
        if ((!softInputShow)) {
            return true;
        } else {
            KeyboardUtils.hideSoftInput(requireActivity());
            return false;
        }
    }
    
    /**
     * Static accessor used by the anonymous listeners above to reach the binding field.
     */
    static UserManageSearchBinding getBinding(UserManageFragment userManageFragment) {
        return userManageFragment.binding;
    }
}
