/*
 * Profile screen fragment that renders the session's user info and routes taps to other
 * activities. onCreate registers the nickname result launcher, createContentView inflates the
 * binding, and onFirstResume wires the click listeners once. Each onResumeFinished recomputes the
 * header padding and history visibility, renders SessionStore's cached user and asks the presenter
 * to refresh. showUserInfo, the ProfileView entry point, reuses the same rendering. Most taps pass
 * an opener method to AppManager.requireLogin, and the nickname editor's result comes back to
 * onNicknameResult, which forwards it to the presenter.
 */
package ui.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowInsetsCompat;

import app.base2.PresenterFragment;
import app.binding.UserProfileBinding;
import app.core.SessionStore;

import views.ProfileView;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.presenter.user.ProfilePresenter;
import com.zalbenex.live.ui.activity.ContainerActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.main.news.HeadlineActivity;
import com.zalbenex.live.ui.manager.history.HistoryActivity;
import com.zalbenex.live.ui.mine.MyFollowActivity;
import com.zalbenex.live.ui.mine.MyLevelActivity;
import com.zalbenex.live.ui.mine.MyMessageActivity;
import com.zalbenex.live.ui.mine.MyReserveActivity;
import com.zalbenex.live.ui.setting.SettingActivity;
import com.zalbenex.live.ui.user.DefaultAvatarActivity;
import com.zalbenex.live.ui.user.ModifyNickNameActivity;
import com.zalbenex.live.ui.user.UserInfoActivity;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.LinkUtils;
import com.zalbenex.live.util.WindowUtil;
import com.smallnine.live.R;

import java.util.Locale;

public class UserProfileFragment extends PresenterFragment<ProfilePresenter> implements ProfileView {


    /**
     * Created in createContentView and read by every other method, so none of them may run before
     * the view is created.
     */
    private UserProfileBinding binding;
    /**
     * Registered in onCreate, before any click can reach openNicknameEditor.
     */
    ActivityResultLauncher<Intent> nicknameLauncher;

    private void openNicknameEditor() {
        // Passes the nickname view's current text, or an empty string when it has none.
        String currentNickname = TextUtils.isEmpty(binding.nicknameText.getText())
                ? ""
                : binding.nicknameText.getText().toString();
        nicknameLauncher.launch(ModifyNickNameActivity.createIntent(getActivity(), currentNickname));
    }

    private void onNicknameResult(ActivityResult result) {
        // Only result code 201 with data counts as a saved nickname; a cancel or any other code is
        // ignored.
        if (result.getResultCode() != 201 || result.getData() == null) {
            return;
        }

        String updatedName = result.getData().getStringExtra("nickname");
        // An empty or missing nickname extra is dropped instead of being sent to the presenter.
        if (!TextUtils.isEmpty(updatedName)) {
            presenter.updateNickname(updatedName);
        }
    }

    public static UserProfileFragment newInstance() {
        // The arguments bundle is empty, and nothing in this fragment reads from it.
        Bundle args = new Bundle();
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = UserProfileBinding.inflate(inflater);
        // Pads the header down by the status bar height; onResumeFinished later recomputes this
        // padding.
        int barHeight = WindowUtil.getStatusBarHeight(requireActivity().getWindow());
        binding.headerLayout.setPadding(0, barHeight, 0, 0);
        return binding.getRoot();
    }

    private void updateUserInfo(UserInfo userInfo) {
        // The login state sets visibility first, and the userInfo check below can then override
        // loginView and userInfoLayout.
        if (SessionStore.isLoggedIn()) {
            binding.loginView.setVisibility(View.GONE);
            binding.userInfoLayout.setVisibility(View.VISIBLE);
            binding.editNicknameView.setVisibility(View.VISIBLE);
            binding.avatarPickerView.setVisibility(View.VISIBLE);
            binding.mainContainerView.setVisibility(View.VISIBLE);
            binding.secondContainerView.setVisibility(View.VISIBLE);
        } else {
            binding.loginView.setVisibility(View.VISIBLE);
            binding.userInfoLayout.setVisibility(View.GONE);
            binding.editNicknameView.setVisibility(View.GONE);
            binding.avatarPickerView.setVisibility(View.GONE);
            binding.mainContainerView.setVisibility(View.GONE);
            binding.secondContainerView.setVisibility(View.GONE);
        }

        // With no user info, the login prompt is forced visible even when the session is logged
        // in, while the other views keep the visibility set above; placeholders replace the
        // avatar, balance and level.
        if (userInfo == null) {
            binding.loginView.setVisibility(View.VISIBLE);
            binding.userInfoLayout.setVisibility(View.GONE);
            GlideUtils.loadProfile(getContext(), "", binding.avatarImage);
            binding.balanceText.setText("--");
            binding.levelText.setText("--");
            binding.followView.setVisibility(View.GONE);
        } else {
            GlideUtils.loadProfile(getContext(), userInfo.getAvatar(), binding.avatarImage);

            String balance = userInfo.getBalances();
            // Trims trailing zeros and then a trailing dot, only when a dot appears after the
            // first character: 12.500 becomes 12.5, 12.000 becomes 12. and then 12, while 1200 and
            // .50 stay unchanged.
            if (!TextUtils.isEmpty(balance) && balance.indexOf(".") > 0) {
                balance = balance.replaceAll("0+?$", "");
                balance = balance.replaceAll("[.]$", "");
            }
            binding.nicknameText.setText(userInfo.getUserNickname());
            binding.balanceText.setText(balance);
            // The level shows L followed by the exp value, so exp 7 shows L7.
            binding.levelText.setText(String.format(Locale.getDefault(), "L%d", userInfo.getExp()));
            binding.followView.setVisibility(View.VISIBLE);
            if (userInfo.getIsAnchor() == 1) {
                binding.followLabel.setText(R.string.my_fans);
            } else {//主播显示我的粉丝 否则显示关注数量
                binding.followLabel.setText(R.string.user_my_follow);
            }
        }
    }

    /**
     * Called once from onFirstResume; the listeners are attached directly to binding views, so a
     * new binding would need them attached again.
     */
    protected void bindClickListeners() {
        binding.loginView.setOnClickListener(this::onLoginClick);
        binding.editNicknameView.setOnClickListener(this::onNicknameClick);
        binding.nicknameText.setOnClickListener(this::onUserInfoClick);
        binding.settingView.setOnClickListener(this::onSettingClick);
        binding.messageListView.setOnClickListener(this::onMessageListClick);
        binding.messageCenterView.setOnClickListener(this::onMessageCenterClick);
        binding.followView.setOnClickListener(this::onFollowClick);
        binding.reserveView.setOnClickListener(this::onReserveClick);
        binding.levelView.setOnClickListener(this::onLevelClick);
        binding.userAgreementView.setOnClickListener(this::onUserAgreementClick);
        binding.privacyPolicyView.setOnClickListener(this::onPrivacyPolicyClick);
        binding.headlineView.setOnClickListener(this::onHeadlineClick);
        // The headline entry is hidden when isFeatureDisabled is false. When it is true, the entry
        // is made visible only if the news flag is 1, and otherwise keeps its layout visibility.
        if (SessionStore.isFeatureDisabled()) {
            if (1 == SessionStore.getConfig().getNews()) {
                binding.headlineView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.headlineView.setVisibility(View.GONE);
        }
        binding.avatarPickerView.setOnClickListener(this::onAvatarPickerClick);
        binding.avatarImage.setOnClickListener(this::onUserInfoEditClick);
        binding.mainContainerView.setOnClickListener(this::onMainContainerClick);
        binding.secondContainerView.setOnClickListener(this::onSecondContainerClick);
        binding.historyView.setOnClickListener(this::onHistoryClick);
    }

    @Override
    protected void onResumeFinished() {
        // History is shown for permission types 1 and above and hidden for 0 or negative types,
        // and this is rechecked on every resume.
        if (SessionStore.getPermission().getType() >= 1) {
            binding.historyView.setVisibility(View.VISIBLE);
        } else {
            binding.historyView.setVisibility(View.GONE);
        }
        // Top padding from the root window insets, with a fallback when they report none
        int bottomHeight = 0;
        Activity activity = getActivity();
        if (activity != null) {
            // Reads status bar insets ignoring visibility, so a hidden status bar still yields its
            // height.
            WindowInsetsCompat rootWindowInsets = androidx.core.view.ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
            if (rootWindowInsets != null) {
                androidx.core.graphics.Insets insets = rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars());
                bottomHeight = insets.top;
            }
        }
        // Falls back to the status bar height when no inset was read, including when the activity
        // or the insets are null.
        if (bottomHeight == 0) {
            bottomHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        }
        // Replaces the padding set in createContentView.
        binding.headerLayout.setPadding(0, bottomHeight, 0, 0);

        // The cached session info is shown immediately, and then the presenter is asked to refresh
        // it.
        updateUserInfo(SessionStore.getUserInfo());
        presenter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the Activity Result API requires launchers to be
        // registered before the fragment is started.
        nicknameLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onNicknameResult);
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void onFirstResume() {
        // Binding the listeners here rather than in onResumeFinished attaches them once instead of
        // on every resume.
        bindClickListeners();
    }

    private void onLoginClick(View view) {
        // Login and settings open directly, without the requireLogin gate that most other entries
        // use.
        LoginActivity.start(getActivity());
    }

    private void openMessageCenter() {
        MyMessageActivity.start(requireActivity());
    }

    private void onMessageCenterClick(View view) {
        // The opener is passed as a method reference to AppManager.requireLogin instead of being
        // called here, and every gated entry below follows this pattern.
        AppManager.requireLogin(requireActivity(), this::openMessageCenter);
    }

    private void openFollowList() {
        MyFollowActivity.start(requireActivity());
    }

    private void onFollowClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openFollowList);
    }

    private void openReserveList() {
        MyReserveActivity.start(requireActivity());
    }

    private void onReserveClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openReserveList);
    }

    private void openLevel() {
        MyLevelActivity.start(requireActivity());
    }

    private void onLevelClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openLevel);
    }

    /**
     * The agreement, privacy and headline entries also open without the login gate.
     */
    private void onUserAgreementClick(View view) {
        LinkUtils.openUserAgreement(requireContext());
    }

    private void onPrivacyPolicyClick(View view) {
        LinkUtils.openPrivacyPolicy(requireContext());
    }

    private void onHeadlineClick(View view) {
        HeadlineActivity.start(requireContext());
    }

    private void openAvatarPicker() {
        DefaultAvatarActivity.start(requireActivity());
    }

    private void onAvatarPickerClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openAvatarPicker);
    }

    private void openUserInfoEditor() {
        UserInfoActivity.start(requireActivity());
    }

    private void onUserInfoEditClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openUserInfoEditor);
    }

    private void openMainContainer() {
        // Passes 0 to ContainerActivity; openSecondContainer passes 1, which is the only
        // difference between the two entries.
        ContainerActivity.start(requireActivity(), 0);
    }

    private void onMainContainerClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openMainContainer);
    }

    private void openSecondContainer() {
        ContainerActivity.start(requireActivity(), 1);
    }

    private void onSecondContainerClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openSecondContainer);
    }

    private void openHistory() {
        HistoryActivity.start(requireActivity());
    }

    private void onHistoryClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openHistory);
    }

    private void onNicknameClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openNicknameEditor);
    }

    private void openUserInfo() {
        // Both the avatar image and the nickname view open UserInfoActivity, each through its own
        // gated opener.
        UserInfoActivity.start(requireActivity());
    }

    private void onUserInfoClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openUserInfo);
    }

    private void onSettingClick(View view) {
        SettingActivity.start(getActivity());
    }

    private void openMessageList() {
        // The message list and message center entries both open MyMessageActivity.
        MyMessageActivity.start(requireActivity());
    }

    private void onMessageListClick(View view) {
        AppManager.requireLogin(requireActivity(), this::openMessageList);
    }


    @Override
    public void showUserInfo(UserInfo userData) {
        updateUserInfo(userData);
    }
}
