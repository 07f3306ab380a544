/*
 * Searchable, pageable list of users in a room. From the list, a manager can confirm an action on
 * a user, give a reason, and send it through the presenter. The room id, vid and current search
 * text are all stored in the fragment's arguments Bundle. The presenter reads them back through
 * the view getters when it builds each request. A search or clear triggers refresh() only when the
 * text differs from the stored value. After a successful submit, the presenter calls
 * markUserMuted, which flags the matching row and refreshes only its button through a payload.
 */
package app.usermanage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import app.binding.UserManageSearchBinding;
import app.keyboard.SoftKeyboardWatcher;
import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;

public class UserManageFragment extends BaseGenericListFragment<BlockedUser, UserManageView, UserManagePresenter> implements UserManageView {

    /**
     * Created in onCreate, so it exists before onResumeFinished registers a listener on it. Its
     * listener is attached on each resume and detached in onPause.
     */
    private SoftKeyboardWatcher keyboardHelper;
    private UserManageSearchBinding binding;
    private final UserLevelFormatter nameFormatter = new UserLevelFormatter();

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = UserManageSearchBinding.inflate(inflater);

        return binding.getRoot();
    }
    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        refresh();

        // When the soft keyboard hides, focus is dropped from the search field, so the cursor does
        // not stay in a field the user has stopped editing.
        keyboardHelper.setOnSoftKeyBoardChangeListener(new SoftKeyboardWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardHidden(int screenHeight) {
                binding.searchInput.clearFocus();
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }
        });
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.clearSearch.setOnClickListener(this::onClearClick);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the field holds text.
                binding.clearSearch.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
        binding.searchButton.setOnClickListener(this::onSearchClick);


        binding.clearSearch.setVisibility(View.GONE);
        setupItemClick();
        getSwipeRefreshLayout().setRefreshing(true);
    }


    /**
     * Clearing always empties the field, but it requests only when a non-empty search was stored.
     * For example, with "abc" stored, the stored text becomes "" and the list reloads. With ""
     * already stored, no request is made.
     */
    private void onClearClick(View v) {
        binding.searchInput.setText("");
        if (!"".equals(getSearchContent())) {
            saveSearchContent("");
            refresh();
        }
    }

    /**
     * Handles only the keyboard's search action. Returning false leaves the event unconsumed, so
     * the editor's default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            String str = v.getText().toString();
            binding.searchInput.clearFocus();
            KeyboardUtils.hideSoftInput(requireActivity());
            // Unchanged text skips the reload, so pressing search twice with "abc" requests only
            // once.
            if (!getSearchContent().equals(str)) {
                saveSearchContent(str);
                refresh();
            }
        }
        return false;
    }

    private void onSearchClick(View v) {
        String str = binding.searchInput.getText().toString();
        binding.searchInput.clearFocus();
        KeyboardUtils.hideSoftInput(requireActivity());
        if (!getSearchContent().equals(str)) {
            saveSearchContent(str);
            refresh();
            KeyboardUtils.hideSoftInput(requireActivity());
        }
    }

    /**
     * Stored in the arguments Bundle, which the presenter reads back through getSearchContent to
     * fill the username request parameter.
     */
    private void saveSearchContent(String content) {
        Bundle args = ensureArguments();
        args.putString("searchContent", content);
    }

    public static UserManageFragment newInstance(int roomId, String vid) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("vid", vid);
        UserManageFragment fragment = new UserManageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private void setupItemClick() {
        adapter.setOnItemClickListener(this::onItemClick);
    }
    /**
     * Rows whose user is already muted are ignored. For any other user, a confirmation dialog is
     * shown whose message joins the prompt, the level-and-name label and the cancel-mute text.
     * Confirming leads to the reason dialog.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        BlockedUser user = (BlockedUser) adapter.getItem(position);
        if (user.isMuted()) {
            // ignore
            return;
        }
        String strConfirm = ResUtils.getAppString(R.string.confirm);
        String strCancel = ResUtils.getAppString(R.string.cancel);
        DialogInputCallback onConfirmListener = (dialog, which) -> onMuteConfirmed(user, dialog, which);
        DialogInputCallback onCancelListener = (dialog, which) -> {
            dialog.dismiss();
        };
        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(getString(R.string.user_manage_are_u_sure))
                .append(nameFormatter.buildLabel(user.getLevel(), user.getName()))
                .append(ResUtils.getAppString(R.string.cancel_mute));
        UserManageDialogs.showSimpleDialog(requireContext(), false, ss, strConfirm, onConfirmListener, strCancel, onCancelListener);

    }


    /**
     * Opens the reason dialog before dismissing this one.
     */
    private void onMuteConfirmed(BlockedUser user, DialogInterface dialog, CharSequence which) {
        showMuteDialog(user);
        dialog.dismiss();
    }

    private void showMuteDialog(BlockedUser user) {
        String strConfirm = ResUtils.getAppString(R.string.confirm);
        String strCancel = ResUtils.getAppString(R.string.cancel);
        String strTitle = getString(R.string.please_input_action_cancel_mute_reason, user.getName());
        String strHint = getString(R.string.please_input_action_cancel_mute_hint);

        // An empty reason shows the hint as a toast and returns without dismissing, so the dialog
        // stays open for another try. A non-empty reason closes it and sends the room id, vid,
        // user uid and reason to the presenter.
        DialogInputCallback onConfirmListener = (dialog, nickname) -> {
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showShortToast(strHint);
                return;
            }
            dialog.dismiss();
            presenter.submitManagerAction(getRoomId(), getVid(), user.getUid(), nickname.toString());
        };
        DialogInputCallback onCancelListener = (dialog, nickname) -> {
            dialog.dismiss();
        };

        UserManageDialogs.showInputDialog(requireContext(), false, strTitle, strHint,
                strConfirm, onConfirmListener,
                strCancel, onCancelListener);
    }


    @Override
    protected UserManagePresenter createPresenter() {
        return new UserManagePresenter(this);
    }

    @Override
    public int getRoomId() {
        // Defaults to 0 when newInstance was not used to set the argument.
        return ensureArguments().getInt("roomId", 0);
    }

    @Override
    public String getVid() {
        return ensureArguments().getString("vid", "");
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<BlockedUser, BaseViewHolder>> createAdapter() {
        // Mode 3 selects the adapter's cancel-mute labelling.
        return () -> new UserManageAdapter(3);
    }
    @Override
    public String getSearchContent() {
        return ensureArguments().getString("searchContent", "");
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
    public void markUserMuted(String uid) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            BlockedUser user = adapter.getData().get(i);
            if (Objects.equals(user.getUid(), uid)) {
                user.setMuted(true);
                adapter.notifyItemChanged(i, R.id.operate);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyboardHelper = new SoftKeyboardWatcher(requireActivity());
    }
    @Override
    public void onPause() {
        super.onPause();
        keyboardHelper.setOnSoftKeyBoardChangeListener(null);
        KeyboardUtils.hideSoftInput(requireActivity());
    }

    @Override
    public boolean isActive() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity());
            return false;
        }
        return true;
    }
}
