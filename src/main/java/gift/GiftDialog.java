/*
 * Shows the gift panel as a bottom sheet with a four-column grid of gifts, the session balance, a
 * switch stored in SessionStore that hides gift animations, and a send button. Tapping a gift
 * stores it in selected and redraws the grid so only that row shows as selected. Sending hands
 * selected to LiveDetailPresenter2.sendGift with onBalanceChanged as the callback, which writes
 * the new balance into balanceView. balanceView exists only after onCreate, so showBalance does
 * nothing before then.
 */
package gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;
import com.zalbenex.live.model.GiftBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ToastUtils;

import java.util.List;

import app.core.SessionStore;
import app.live.presenter.LiveDetailPresenter2;

/**
 * The room's gift panel: the gifts with their prices, the sender's balance, the switch that
 * hides gift animations, and the send button, which has the presenter send the chosen gift.
 */
public class GiftDialog extends Dialog {

    /** Told the balance left after a gift was sent. */
    public interface GiftCallback {
        void onBalanceChanged(int balance);
    }

    private final List<GiftBean> gifts;
    private final LiveDetailPresenter2 presenter;
    /**
     * The gift last tapped, null until the first tap; each row compares its gift against it by
     * reference to mark itself selected.
     */
    private GiftBean selected;
    private TextView balanceView;

    public GiftDialog(@NonNull Context context, List<GiftBean> gifts, LiveDetailPresenter2 presenter) {
        super(context);
        this.gifts = gifts;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android requires window
        // features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gift);
        Window window = getWindow();
        if (window != null) {
            // Full screen width and content height, pinned to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        balanceView = findViewById(R.id.tv_balance);
        showBalance();
        CompoundButton blockAnimations = findViewById(R.id.blockLiveGiftShown);
        // The stored value is applied before the listener is attached, so setting it here does not
        // write back to SessionStore.
        blockAnimations.setChecked(SessionStore.isBlockLiveGiftShown());
        blockAnimations.setOnCheckedChangeListener((button, checked) -> SessionStore.setBlockLiveGiftShown(checked));
        findViewById(R.id.closeGiftDialog).setOnClickListener(v -> dismiss());

        BaseQuickAdapter<GiftBean, BaseViewHolder> adapter = new BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_gift, gifts) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GiftBean gift) {
                GlideUtils.loadImage(getContext(), gift.getGifticon(), (ImageView) holder.getView(R.id.giftIcon));
                holder.setText(R.id.giftName, gift.getGiftname());
                holder.setText(R.id.giftPrice, String.valueOf(gift.getNeedcoin()));
                holder.itemView.setSelected(gift == selected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = gifts.get(position);
            // Every row is redrawn so the previously selected gift also loses its selected state.
            adapter.notifyDataSetChanged();
        });
        RecyclerView list = findViewById(R.id.rvGift);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(adapter);
        findViewById(R.id.sendGift).setOnClickListener(this::onSendClick);
    }

    private void onSendClick(View view) {
        // With no gift chosen, only a prompt toast shows and nothing is sent.
        if (selected == null) {
            ToastUtils.showShortToast(getContext().getString(R.string.gift_choose));
            return;
        }
        presenter.sendGift(selected, this::onBalanceChanged);
    }

    /** Shows the balance the session holds (refreshed after each gift and each user-info load). */
    public void showBalance() {
        if (balanceView == null) {
            return;
        }
        UserInfo user = SessionStore.getUserInfo();
        // A missing user or a null balance string shows as 0; the balance stays text and goes into
        // the gift_balance format unchanged.
        String balance = user == null || user.getBalances() == null ? "0" : user.getBalances();
        balanceView.setText(getContext().getString(R.string.gift_balance, balance));
    }

    private void onBalanceChanged(int balance) {
        balanceView.setText(getContext().getString(R.string.gift_balance, String.valueOf(balance)));
    }
}
