/*
 * List adapter for user-management rows that shows each user's level-and-name label and a single
 * action button whose text and colours depend on the user's muted flag. The full bind resets row
 * visibility and styles the button. The payload bind restyles only the button when the row is
 * refreshed with the operate view id as payload, which is how a mute result is shown without
 * rebinding the whole row. The mode passed at construction picks the label set. Mode 3 labels the
 * unmuted state as cancel-mute, and mode 2 labels it as cancel-block. Any other mode leaves the
 * button text from the layout.
 */
package app.usermanage;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.manager.UserLevelFormatter;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户管理    用户adapter
 */
public class UserManageAdapter extends BaseQuickAdapter<BlockedUser, BaseViewHolder> implements LoadMoreModule {

    /**
     * Chooses which label set the button uses. Only the values 2 and 3 are handled; the fragment
     * in this package passes 3.
     */
    private final int mode;
    private final UserLevelFormatter userInfoFormatter = new UserLevelFormatter();

    public UserManageAdapter(int mode) {
        super(R.layout.item_user_manage, new ArrayList<>());
        this.mode = mode;
        // Registers the action button for child-click events, so taps on it reach the adapter's
        // child-click listener separately from the row click.
        addChildClickViewIds(R.id.operate);

    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, BlockedUser blockedUser) {

        // Builds the row label from the user's level and name through the shared formatter.
        AppCompatTextView tvName = holder.getView(R.id.user_info);
        tvName.setText(userInfoFormatter.buildLabel(blockedUser.getLevel(), blockedUser.getName()));
        // Rows are recycled, so visibility is set explicitly on every bind: the action button is
        // shown, and both state indicators are hidden.
        holder.setGone(R.id.operate,false);
        holder.setGone(R.id.blockState, true);
        holder.setGone(R.id.muteState, true);
        AppCompatTextView tvState = holder.getView(R.id.operate);
        // A muted user gets the "applying" text and colour pair, and an unmuted user gets the
        // cancel text and colour pair. Background tint, text and text colour all follow the same
        // flag.
        if (mode == 3) {
            holder.setGone(R.id.operate, false);
            holder.setGone(R.id.blockState, true);
            holder.setGone(R.id.muteState, true);
            tvState.setText(blockedUser.isMuted() ? ResUtils.getAppString(R.string.mute_apply) :  ResUtils.getAppString(R.string.cancel_mute));
            tvState.setBackgroundTintList(ColorStateList.valueOf(blockedUser.isMuted() ?getContext().getColor(R.color.action_status_applying_background_color) : getContext().getColor(R.color.action_status_cancel_background_color)));
            tvState.setTextColor(blockedUser.isMuted() ? getContext().getColor(R.color.action_status_applying_text_color) : getContext().getColor(R.color.action_status_cancel_text_color));

        } else if (mode == 2) {
            holder.setGone(R.id.operate, false);
            holder.setGone(R.id.blockState, true);
            holder.setGone(R.id.muteState, true);
            tvState.setText(blockedUser.isMuted() ? ResUtils.getAppString(R.string.mute_apply) : ResUtils.getAppString(R.string.cancel_block));
            tvState.setBackgroundTintList(ColorStateList.valueOf(blockedUser.isMuted() ? getContext().getColor(R.color.action_status_applying_background_color) : getContext().getColor(R.color.action_status_cancel_background_color)));
            tvState.setTextColor(blockedUser.isMuted() ? getContext().getColor(R.color.action_status_applying_text_color) : getContext().getColor(R.color.action_status_cancel_text_color));

        }
    }

    /**
     * Partial bind used when notifyItemChanged is called with a payload. Only Integer payloads
     * equal to the operate view id are acted on. Other payloads, and an empty payload list, change
     * nothing here.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, BlockedUser item, @NonNull List<?> payloads) {
        for (Object payloadItem : payloads) {
            if (payloadItem instanceof Integer) {
                int id = (int) payloadItem;
                if (id == R.id.operate) {
                    AppCompatTextView tvState = holder.getView(R.id.operate);
                    // Repeats the full bind's per-mode styling so a row refreshed through a
                    // payload looks the same as one that was fully bound.
                    if (mode == 3) {
                        tvState.setText(item.isMuted() ? ResUtils.getAppString(R.string.mute_apply) :  ResUtils.getAppString(R.string.cancel_mute));
                        tvState.setBackgroundTintList(ColorStateList.valueOf(item.isMuted() ?getContext().getColor(R.color.action_status_applying_background_color) : getContext().getColor(R.color.action_status_cancel_background_color)));
                        tvState.setTextColor(item.isMuted() ? getContext().getColor(R.color.action_status_applying_text_color) : getContext().getColor(R.color.action_status_cancel_text_color));
                    } else if (mode == 2) {
                        tvState.setText(item.isMuted() ? ResUtils.getAppString(R.string.mute_apply) : ResUtils.getAppString(R.string.cancel_block));
                        tvState.setBackgroundTintList(ColorStateList.valueOf(item.isMuted()  ? getContext().getColor(R.color.action_status_applying_background_color) : getContext().getColor(R.color.action_status_cancel_background_color)));
                        tvState.setTextColor(item.isMuted() ? getContext().getColor(R.color.action_status_applying_text_color) : getContext().getColor(R.color.action_status_cancel_text_color));


                    }
                }
            }
        }
    }
}
