/*
 * Shows a searchable, paged list of users blocked in a room and lets a manager lift a block. Room
 * id and vid arrive in the arguments bundle from newInstance, and the current search text is
 * stored in that same bundle. BlockedUserPresenter reads all three through the BlockedUserView
 * getters when it builds each request. Tapping a row opens a confirm dialog and then a reason
 * dialog. A non-empty reason goes to presenter.blockUser, and on success the presenter calls
 * markOperated to flag that row.
 */
package live.blocked;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.UserManageSearchBinding;
import app.keyboard.SoftKeyboardWatcher;
import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;
import app.usermanage.BlockedUser;
import app.usermanage.UserManageAdapter;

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

public class BlockedUserFragment extends BaseGenericListFragment<BlockedUser, BlockedUserView, BlockedUserPresenter> implements BlockedUserView {

    private UserManageSearchBinding binding;

    private SoftKeyboardWatcher keyboardHelper;

    private static UserManageAdapter newAdapter() {
        return new UserManageAdapter(2);
    }

    private final UserLevelFormatter nameFormatter = new UserLevelFormatter();

    public static Fragment newInstance(int roomId, String vid) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("vid", vid);
        Fragment fragment = new BlockedUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Finds the first row whose uid equals the given one, marks it operated and refreshes only
     * that row with the R.id.operate payload. An unknown uid changes nothing.
     */
    @Override
    public void markOperated(String uid) {
        for (int i = 0; i < adapter.getData().size(); i++) {

            BlockedUser item = (BlockedUser) adapter.getData().get(i);
            if (Objects.equals(item.getUid(), uid)) {
                item.setOperated(true);
                adapter.notifyItemChanged(i, R.id.operate);
                break;
            }
        }
    }


    /**
     * Reloads the list, then drops focus from the search field whenever the soft keyboard hides.
     * onPause removes this listener again.
     */
    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        refresh();
        keyboardHelper.setOnSoftKeyBoardChangeListener(new SoftKeyboardWatcher.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                binding.searchInput.clearFocus();
            }
        });
    }

    /**
     * Wires the search controls. The clear button starts hidden and appears only while the input
     * has text.
     */
    @Override
    public void onFirstResume() {
        super.onFirstResume();

        binding.clearSearch.setOnClickListener(this::onClearClick);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearSearch.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        binding.searchInput.setOnEditorActionListener(this::onEditorAction);

        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.clearSearch.setVisibility(View.GONE);

        setupItemClick();

        // setOnClickListener keeps only the last listener, so onClearSearch replaces onClearClick
        // from above. Both clear the text and reload only when a saved search existed.
        binding.clearSearch.setOnClickListener(this::onClearSearch);
        // Shows the refresh spinner before the first load returns.
        getSwipeRefreshLayout().setRefreshing(true);
    }


    private void setupItemClick() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The watcher is created here so that it exists before onResumeFinished and onPause use
        // it.
        keyboardHelper = new SoftKeyboardWatcher(requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the listener set in onResumeFinished.
        keyboardHelper.setOnSoftKeyBoardChangeListener(null);
        KeyboardUtils.hideSoftInput(requireActivity());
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
    protected AdapterFactory<BaseQuickAdapter<BlockedUser, BaseViewHolder>> createAdapter() {
        return BlockedUserFragment::newAdapter;
    }

    @Override
    protected BlockedUserPresenter createPresenter() {
        return new BlockedUserPresenter(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = UserManageSearchBinding.inflate(inflater);
        return binding.getRoot();
    }


    /**
     * Clearing the text also hides the clear button through the text watcher. The list reloads
     * only if a non-empty search was saved, so clearing an already empty search sends no request.
     */
    private void onClearClick(View v) {
        binding.searchInput.setText("");
        if (!"".equals(getSearchContent())) {
            saveSearchContent("");
            refresh();
        }

    }

    /**
     * The search text lives in the arguments bundle next to roomId and vid, and getSearchContent
     * reads it back with "" as the default.
     */
    private void saveSearchContent(String v) {
        this.getArgs().putString("searchContent", v);
    }

    /**
     * Only the search IME action is handled: it drops focus, hides the keyboard and reloads when
     * the text differs from the saved search. Returning false leaves the action unconsumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content = v.getText().toString();
            binding.searchInput.clearFocus();
            KeyboardUtils.hideSoftInput(requireActivity());
            if (!getSearchContent().equals(content)) {
                saveSearchContent(content);
                refresh();
            }
        }
        return false;
    }

    /**
     * Same flow as the search key; submitting the same text again sends no new request.
     */
    private void onSearchClick(View v) {
        String content = binding.searchInput.getText().toString();
        binding.searchInput.clearFocus();

        KeyboardUtils.hideSoftInput(requireActivity());
        if (!getSearchContent().equals(content)) {
            saveSearchContent(content);
            refresh();

            KeyboardUtils.hideSoftInput(requireActivity());
        }
    }

    private void onClearSearch(View v) {
        binding.searchInput.setText("");
        if (!"".equals(getSearchContent())) {
            saveSearchContent("");
            refresh();
        }
    }

    @Override
    public String getSearchContent() {
        return this.getArgs().getString("searchContent", "");
    }

    /**
     * Rows already marked operated ignore taps. Otherwise a confirm dialog names the user with
     * level formatting, and confirming moves on to the reason dialog.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        BlockedUser item = (BlockedUser) quickAdapter.getItem(position);
        if (item.isOperated()) {
            return;
        }
        String okTxt = ResUtils.getAppString(R.string.confirm);
        String cancelTxt = ResUtils.getAppString(R.string.cancel);

        DialogInputCallback positiveFunc = (dialog, text) -> onConfirmBlock(item, dialog, text);
        DialogInputCallback negativeFunc = (dialog, text) -> dialog.dismiss();

        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append(getString(R.string.user_manage_are_u_sure))
                .append(nameFormatter.buildLabel(item.getLevel(), item.getNickname()))
                .append(ResUtils.getAppString(R.string.cancel_block));

        UserManageDialogs.showSimpleDialog(
                requireContext(),
                false,
                message,
                okTxt,
                positiveFunc,
                cancelTxt,
                negativeFunc
        );

    }

    private void onConfirmBlock(BlockedUser item, DialogInterface dialog, CharSequence text) {
        showBlockDialog(item);
        dialog.dismiss();
    }

    /**
     * Second step: an input dialog whose title includes the nickname. Its hint is reused as the
     * toast shown for an empty reason.
     */
    private void showBlockDialog(BlockedUser item) {
        String ok = ResUtils.getAppString(R.string.confirm);
        String cancel = ResUtils.getAppString(R.string.cancel);

        String title = getString(R.string.please_input_action_cancel_block_reason, item.getNickname());

        String reasonHint = getString(R.string.please_input_action_cancel_block_hint);


        DialogInputCallback positiveFunc = (dialog, text) -> onReasonConfirm(reasonHint, item, dialog, text);
        DialogInputCallback negativeFunc = BlockedUserFragment::dismissSecondDialog;

        UserManageDialogs.showInputDialog(requireContext(), false, title, reasonHint,
                ok, positiveFunc, cancel, negativeFunc);
    }

    private static void dismissSecondDialog(DialogInterface dialog, CharSequence text) {
        dialog.dismiss();
    }

    /**
     * An empty reason shows the hint as a toast and leaves the dialog open for another try.
     * Otherwise the dialog closes and the request goes out with the typed reason. The row is
     * marked only once the presenter reports success.
     */
    private void onReasonConfirm(String reasonHint, BlockedUser item, DialogInterface dialog, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortToast(reasonHint);
        } else {
            dialog.dismiss();
            presenter.blockUser(getRoomId(), getVid(), item.getUid(), text.toString());
        }
    }

    @Override
    public int getRoomId() {
        return this.getArgs().getInt("roomId", 0);
    }

    @Override
    public String getVid() {
        return this.getArgs().getString("vid", "");
    }

    /**
     * Reports inactive while the soft keyboard is visible and hides it in the same call. A caller
     * therefore gets false first, then true once the keyboard has closed.
     */
    @Override
    public boolean isActive() {
        if (!KeyboardUtils.isSoftInputVisible(requireActivity())) {
            return true;
        } else {
            KeyboardUtils.hideSoftInput(requireActivity());
            return false;
        }
    }
}
