/*
 * Screen for binding a Xing account. On first resume it asks XcAccountPresenter for the current
 * account, and showXcAccount sets up the single confirm button from the result: a retry dialog on
 * failure, a save action when no account is bound, or a read-only field with an ask-for-help
 * action when one is. Saving calls bindXcAccount, and a successful bind also turns the field
 * read-only. Asking for help loads assistant details and opens a chat room with them. Every resume
 * checks the login state and sends logged-out users to login.
 */
package app.vote;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.TextViewCompat;

import app.base2.PresenterFragment;
import app.binding.BindXcAccountBinding;
import app.core.SessionStore;
import app.vote.model.VoterInfo;

import com.zalbenex.live.ui.livedetail.chat.ChatRoomActivity;
import com.zalbenex.live.ui.livedetail.chat.entity.AssistantRoom;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

public class XcAccountBindFragment extends PresenterFragment<XcAccountPresenter> implements XcAccountView {
    private BindXcAccountBinding binding;

    /**
     * Rejects an empty field with a toast; the presenter's own flag then drops repeat saves while
     * a bind is running.
     */
    private void onSaveClick(View view) {
        if (TextUtils.isEmpty(binding.accountInput.getText())) {
            ToastUtils.showResourceToast(R.string.please_input_xc_account);
        } else {
            presenter.bindXcAccount(binding.accountInput.getText().toString());
        }
    }

    public static XcAccountBindFragment newInstance() {
        Bundle args = new Bundle();
        XcAccountBindFragment fragment = new XcAccountBindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog is not cancelable; confirm retries the account lookup and cancel closes the
     * screen.
     */
    private void showBindErrorDialog() {
        DialogUtil.buildConfirmDialog(requireContext(), ResUtils.getAppString(R.string.tips), ResUtils.getAppString(R.string.request_bind_xc_account_info_error), ResUtils.getAppString(R.string.confirm), ResUtils.getAppString(R.string.cancel), false, new DialogUtil.PermissionDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, String other) {
                presenter.loadXcAccount();
            }

            @Override
            public void onCancel() {
                requireActivity().finish();
            }
        });
    }

    /**
     * Also rewires the confirm button from saving to asking for help, so the same button never
     * saves once an account is shown.
     */
    private void setXcAccountReadOnly() {
        binding.confirmText.setText(R.string.ask_for_help);

        TextViewCompat.setCustomSelectionActionModeCallback(binding.accountInput, createEmptyActionCallback());
        // TYPE_NULL keeps the keyboard from editing the field, and the selection callback covers
        // the copy and paste menus.
        binding.accountInput.setInputType(InputType.TYPE_NULL);
        binding.accountInput.setBackgroundResource(R.drawable.bg_new_live_activity_xc_account_edittext_disable);
        binding.confirmText.setOnClickListener(this::onAskHelpClick);
    }

    @Override
    public void onAssistantRoomReady(VoterInfo data) {
        // The screen is finished before the chat room starts, so going back from the chat does not
        // return here.
        requireActivity().finish();
        AssistantRoom room = new AssistantRoom(2, data.getVideoId(), data.getUserName(), data.getUserId(),
                2, 5, "", 1);
        ChatRoomActivity.start(requireActivity(), room);
    }

    /**
     * null means the lookup failed and "" means no account is bound; the presenter maps a missing
     * account to "" to keep the two apart.
     */
    @Override
    public void showXcAccount(String data) {
        if (data == null) {
            showBindErrorDialog();
        } else if (TextUtils.isEmpty(data)) {
            binding.confirmText.setText(R.string.save);
            binding.confirmText.setOnClickListener(this::onSaveClick);
        } else {
            binding.accountInput.setText(data);
            setXcAccountReadOnly();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return (binding = BindXcAccountBinding.inflate(inflater)).getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // Runs on every resume, not just the first, so a session lost while away is caught on
        // return.
        if (SessionStore.isNotLoggedIn()) {
            new AlertDialog.Builder(requireContext()).setCancelable(false).setMessage(R.string.out_of_login_state).setPositiveButton(R.string.confirm, this::onLogoutConfirmed).create().show();
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.backPress.setOnClickListener(this::onBackClick);
        // The confirm button gets its listener only once this result arrives.
        presenter.loadXcAccount();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        requireActivity().finish();
        LoginActivity.start(requireActivity());
    }

    // Blocks the text selection action menu on the read-only input
    private ActionMode.Callback createEmptyActionCallback() {
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        };
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    private void onAskHelpClick(View view) {
        presenter.requestAssistant();
    }

    @Override
    public void onBindSuccess() {
        setXcAccountReadOnly();
    }

    @Override
    protected XcAccountPresenter createPresenter() {
        return new XcAccountPresenter(this);
    }

}
