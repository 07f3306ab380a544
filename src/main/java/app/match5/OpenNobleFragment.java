/*
 * Shows one noble tier's perks and prices next to the signed-in user's own tier, balance and
 * expiry, and starts a purchase on request. newInstance stores the tier index, an optional user
 * and the tier in the argument bundle. onActivityCreated reads them back, runs initViews to bind
 * the widgets and the purchase listener, then runs updateViews to fill the text. That order
 * matters because updateViews writes to view fields that only initViews assigns. A confirmed
 * purchase goes to the host activity's buyNoble with the tier id.
 */
package app.match5;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.core.SessionStore;

import com.zalbenex.live.activity.OpenNobleActivity;
import com.zalbenex.live.model.LiveUserBean;
import com.zalbenex.live.model.NobelListBean;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.text.SimpleDateFormat;

public class OpenNobleFragment extends Fragment {

    protected View rootView;

    private ImageView logoView;
    private TextView mountText;
    private TextView discountText;
    private TextView identityText;
    private TextView speakText;
    private TextView chargeOneText;
    private TextView priceOneText;
    private TextView chargeTwoText;
    private TextView priceTwoText;
    private TextView balanceText;
    private TextView descText;
    private TextView nobleNameText;
    private TextView expirationText;
    private TextView openButton;

    /**
     * Tier index set by the host. Only values 0 to 4 pick the fixed mount, discount and speak
     * texts, and only 0 shows the trumpet row.
     */
    private int position;
    /**
     * Optional user that only feeds the description text; it stays null when the argument was
     * absent.
     */
    private LiveUserBean user;
    /**
     * Tier being shown; when it is null, only the section about the user's own tier gets filled.
     */
    private NobelListBean noble;

    /**
     * 更新视图
     */
    @SuppressLint("SetTextI18n, SimpleDateFormat")
    private void updateViews() {
        // Everything that depends on the shown tier is skipped when it is null, but the session
        // section further down still runs.
        if (null != noble) {
            GlideUtils.loadImageWithTarget(getContext(), noble.getIcon(), logoView);
            // Each case fills the same three texts with fixed values. For example, position 0
            // formats the discount with "5.4" and the speak line with 5, 88 and 5, while position
            // 4 uses "5.0" and 1, 20 and 1. Any other position leaves these texts as the layout
            // sets them.
            switch (position) {
                case 0:
                    mountText.setText(getActivity().getString(R.string.noble_mount_five));
                    discountText.setText(String.format(getActivity().getString(R.string.noble_discount_desc), "5.4"));
                    speakText.setText(String.format(getActivity().getString(R.string.noble_speak_desc), 5, 88, 5));
                    break;
                case 1:
                    mountText.setText(getActivity().getString(R.string.noble_mount_four));
                    discountText.setText(String.format(getActivity().getString(R.string.noble_discount_desc), "5.0"));
                    speakText.setText(String.format(getActivity().getString(R.string.noble_speak_desc), 4, 66, 4));
                    break;
                case 2:
                    mountText.setText(getActivity().getString(R.string.noble_mount_three));
                    discountText.setText(String.format(getActivity().getString(R.string.noble_discount_desc), "5.0"));
                    speakText.setText(String.format(getActivity().getString(R.string.noble_speak_desc), 3, 50, 3));
                    break;
                case 3:
                    mountText.setText(getActivity().getString(R.string.noble_mount_two));
                    discountText.setText(String.format(getActivity().getString(R.string.noble_discount_desc), "4.5"));
                    speakText.setText(String.format(getActivity().getString(R.string.noble_speak_desc), 2, 30, 2));
                    break;
                case 4:
                    mountText.setText(getActivity().getString(R.string.noble_mount_one));
                    discountText.setText(String.format(getActivity().getString(R.string.noble_discount_desc), "5.0"));
                    speakText.setText(String.format(getActivity().getString(R.string.noble_speak_desc), 1, 20, 1));
                    break;
            }

            if (position == 0) {
                rootView.findViewById(R.id.ll_trumpet).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.ll_trumpet).setVisibility(View.GONE);
            }

            // An empty or null name leaves the identity text and both charge texts at their layout
            // values instead of formatting a blank name into them.
            if (!TextUtils.isEmpty(noble.getName())) {
                identityText.setText(String.format(getActivity().getString(R.string.noble_identity_desc), noble.getName()));
                chargeOneText.setText(String.format(getActivity().getString(R.string.text_charge_noble_one), noble.getName()));
                chargeTwoText.setText(String.format(getActivity().getString(R.string.text_charge_noble_two), noble.getName()));
            }

            priceOneText.setText(String.valueOf(noble.getCoin()));
            priceTwoText.setText(String.valueOf(noble.getRenew_coin()));

            if (SessionStore.getUserInfo() != null) {
                // The balance is appended to the label as-is, with no number formatting.
                balanceText.setText(getActivity().getString(R.string.noble_diamond_balance) + SessionStore.getUserInfo().getBalances());
            }

            if (null != user && !TextUtils.isEmpty(user.getUser_nickname())) {
                descText.setText(String.format(getString(R.string.open_for_you), user.getUser_nickname()));
            }
        }

        // Reads the session user on its own, separately from the tier, so the user's current tier
        // and expiry still appear when no tier was passed.
        if (SessionStore.getUserInfo() != null) {
            NobelListBean myNoble = SessionStore.getUserInfo().getGuard();

            if (null != myNoble) {
                if (!TextUtils.isEmpty(myNoble.getName())) {
                    nobleNameText.setText(String.format(getString(R.string.your_nobility), myNoble.getName()));
                }

                // The end time is in seconds, and multiplying by 1000L gives milliseconds in long
                // arithmetic. For example, 86400 becomes 86400000 and is formatted in the device's
                // default time zone. A value of zero or below leaves the expiry text unchanged.
                if (myNoble.getEndtime() > 0) {
                    String format = new SimpleDateFormat("yyyy-MM-dd").format(myNoble.getEndtime() * 1000L);
                    expirationText.setText(String.format(getString(R.string.expiration_date), format));
                }

                // Equal list_order means the shown tier is the one the user already holds, so the
                // button offers renewal; otherwise it offers a new purchase. When the user holds
                // no tier, the button keeps its layout text.
                if (null != noble && noble.getList_order() == myNoble.getList_order()) {
                    openButton.setText(getString(R.string.btn_renewal_noble));
                } else {
                    openButton.setText(getString(R.string.btn_charge_noble));
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        logoView = rootView.findViewById(R.id.iv_logo);
        mountText = rootView.findViewById(R.id.tv_noble_mount);
        discountText = rootView.findViewById(R.id.tv_noble_discount);
        identityText = rootView.findViewById(R.id.tv_noble_identity);
        speakText = rootView.findViewById(R.id.tv_noble_speak);
        chargeOneText = rootView.findViewById(R.id.tv_one);
        priceOneText = rootView.findViewById(R.id.tv_price_one);
        chargeTwoText = rootView.findViewById(R.id.tv_two);
        priceTwoText = rootView.findViewById(R.id.tv_price_two);
        balanceText = rootView.findViewById(R.id.tv_balance);
        descText = rootView.findViewById(R.id.tv_desc);
        nobleNameText = rootView.findViewById(R.id.tv_noble_name);
        expirationText = rootView.findViewById(R.id.tv_time_limit);
        openButton = rootView.findViewById(R.id.tv_open);
        openButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing without a tier; otherwise a confirmation dialog naming the tier
                // comes first.
                if (null != noble) {
                    DialogUtil.showBuyNobleDialog(getContext(), noble.getName(), new DialogUtil.ConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // The dialog's content string is ignored. The purchase goes ahead only
                            // when the host is OpenNobleActivity; a detached fragment returns null
                            // here, the check fails and nothing happens.
                            if (getActivity() instanceof OpenNobleActivity) {
                                ((OpenNobleActivity) getActivity()).buyNoble(noble.getId());
                            }
                        }
                    });
                }
            }
        });
    }

    public OpenNobleFragment() {}

    /**
     * 构建Fragment
     *
     * @return Fragment
     */
    public static OpenNobleFragment newInstance(int position, LiveUserBean user, NobelListBean noble) {
        // The keys "position", "user" and "bean" must match the ones read in onActivityCreated,
        // and both beans travel as Serializable values.
        OpenNobleFragment fragment = new OpenNobleFragment();
        Bundle         args     = new Bundle();
        args.putInt("position", position);
        args.putSerializable("user", user);
        args.putSerializable("bean", noble);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        position = getArguments().getInt("position");
        if (null != getArguments().getSerializable("user")) {
            user = (LiveUserBean) getArguments().getSerializable("user");
        }
        noble = (NobelListBean) getArguments().getSerializable("bean");
        initViews();
        updateViews();
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. The root is kept in rootView because every widget lookup in
        // this class goes through it.
        rootView = inflater.inflate(R.layout.fragment_open_noble, null);
        return rootView;
    }
}
