/*
 * Renders a live-room chat list with six row kinds: other users' and own text messages, other
 * users' and own images, room-wide notices, and rows that pair an image with an avatar and text
 * and report taps on the sender. convert dispatches on the view type to one bind method per kind.
 * Those methods share helpers for image preview, level badges, a delayed loading indicator and
 * long-press copying. Text to copy travels in the text view's tag, set at bind time and read by
 * copyMessage. A pending loading Runnable is kept in the progress view's own tag, so a later bind
 * of the same recycled view can cancel it.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.activity.PhotoViewActivity;
import com.zalbenex.live.custom.listener.ChatMessageListener;
import com.zalbenex.live.model.ChatGeneralBean;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.TimeFormatter2;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.UrlHelper;
import com.smallnine.live.R;

import java.util.List;

/**
 * The class-wide suppression covers setText calls that build text in code, such as the "Lv." badge
 * and the nickname with a trailing colon.
 */
@SuppressLint("SetTextI18n")
public class LiveDetailGeneralChatAdapter extends BaseMultiItemQuickAdapter<ChatGeneralBean, BaseViewHolder> {

    /**
     * Read only when a login row is tapped, so it can be set after rows are bound; while it is
     * null, sender taps do nothing.
     */
    private ChatMessageListener chatListener;

    /**
     * Keys 0 to 5 must match the item types the beans report, and convert uses the same keys to
     * choose its bind method.
     */
    public LiveDetailGeneralChatAdapter(List<ChatGeneralBean> data) {
        super(data);
        addItemType(5, R.layout.item_chat_login);
        addItemType(4, R.layout.item_chat_global);
        addItemType(0, R.layout.item_chat_normal);
        addItemType(1, R.layout.item_chat_mine);
        addItemType(2, R.layout.item_chat_image);
        addItemType(3, R.layout.item_chat_mine_image);

    }

    /**
     * 加载图片并绑定点击预览
     */
    private void loadImageWithPreview(ImageView imageView, String pic) {
        // An empty pic clears the image and its click listener. The preview opens with the raw
        // pic value, while the list image uses the full URL.
        if (TextUtils.isEmpty(pic)) {
            // Clearing both, instead of leaving them, keeps a recycled view from showing or
            // opening the previous message's picture.
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
        } else {
            String newPic = UrlHelper.getFullUrl(pic);
            GlideUtils.loadImage(mContext, newPic, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivity.start(mContext, pic);  // 跳转模块
                }
            });
        }
    }

    /**
     * 根据用户等级显示不同样式的背景
     */
    private void bindLevelBadge(TextView tvChatLevel, String level) {
        // Values "1" to "9" must match the case labels exactly to get a drawable. Any other
        // non-empty value, such as "10", still shows "Lv.10" but gets no background call.
        if (TextUtils.isEmpty(level)) {
            tvChatLevel.setBackgroundResource(0); // 清除背景
            tvChatLevel.setVisibility(View.GONE);
        } else {
            tvChatLevel.setText("Lv." + level);
            tvChatLevel.setVisibility(View.VISIBLE);
            switch (level) {
                case "1":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_1);
                    break;
                case "2":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_2);
                    break;
                case "3":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_3);
                    break;
                case "4":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_4);
                    break;
                case "5":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_5);
                    break;
                case "6":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_6);
                    break;
                case "7":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_7);
                    break;
                case "8":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_8);
                    break;
                case "9":
                    tvChatLevel.setBackgroundResource(R.drawable.bg_chat_level_9);
                    break;
            }
        }
    }

    /**
     * loading状态处理
     */
    private void setLoadingVisibility(ChatGeneralBean item, View progress) {
        // A Runnable found in the tag is a show still pending from an earlier bind of this
        // recycled view. Removing it first stops it from firing for a different message.
        Object pending = progress.getTag();
        if (pending instanceof Runnable) {
            progress.removeCallbacks((Runnable) pending);
            progress.setTag(null);
        }
        // When not loading, the indicator is hidden at once. When loading, showing it is delayed
        // by 1500 ms and isLoading is checked again when the Runnable runs. A send that completes
        // within 800 ms never shows the indicator: either the rebind cancels the Runnable or the
        // run-time check fails.
        if (!item.isLoading()) {
            progress.setVisibility(View.GONE);
        } else {
            try {
                Runnable show = new Runnable() {
                    @Override
                    public void run() {
                        // The tag is cleared before the check, so the next bind does not try to
                        // cancel a Runnable that has already run.
                        progress.setTag(null);
                        if (item.isLoading()) {
                            progress.setVisibility(View.VISIBLE);
                        }
                    }
                };
                progress.setTag(show);
                progress.postDelayed(show, 1500);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Own image rows show the indicator on R.id.image while sending; other users' image rows do
     * not track loading at all.
     */
    private void convertMineImage(BaseViewHolder helper, ChatGeneralBean item) {
        // 获取控件
        ImageView imageChatBare = helper.getView(R.id.iv_chat_image_bare);
        TextView tvTime = helper.getView(R.id.tv_time);
        View progressLayout = helper.getView(R.id.image);

        // loading 处理
        setLoadingVisibility(item, progressLayout);

        // 显示图片
        loadImageWithPreview(imageChatBare, item.getPic());

        // 设置消息时间
        tvTime.setText(TimeFormatter2.formatTimestamp(item.getTimestamp()));
    }

    private void convertImage(BaseViewHolder helper, ChatGeneralBean item) {
        // 获取控件
        ImageView imageChatBare = helper.getView(R.id.iv_chat_image_bare);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvTime = helper.getView(R.id.tv_time);

        // 显示图片
        loadImageWithPreview(imageChatBare, item.getPic());

        // 加载用户头像
        String avatarUrl = UrlHelper.getFullUrl(item.getAvatar());
        GlideUtils.loadAvatar(mContext, avatarUrl, ivAvatar);

        // 设置消息时间
        tvTime.setText(TimeFormatter2.formatTimestamp(item.getTimestamp()));
    }

    /**
     * Notices are told apart by their text: it is searched first for the localized enter-room
     * string, then for both the thanks and gifted strings. getText must be non-null, because
     * contains is called on it.
     */
    private void convertGlobal(BaseViewHolder helper, ChatGeneralBean item) {
        // 获取控件
        TextView tvChatNickname = helper.getView(R.id.tv_chat_nickname);
        TextView tvChatText = helper.getView(R.id.tv_chat_welcome);
        TextView tvChatLevel = helper.getView(R.id.tv_chat_level);

        // 显示用户昵称
        tvChatNickname.setText(item.getName() + ": ");

        // 绑定用户等级的徽章样式
        bindLevelBadge(tvChatLevel, item.getSenderExp());

        // 判断消息是否和用户进入房间相关
        if (item.getText().contains(mContext.getString(R.string.enter_room))) {
            // 显示欢迎信息
            tvChatNickname.setText(String.format("%s  %s ", mContext.getString(R.string.chat_room_welcome), item.getName()));
            // Enter-room notices hide R.id.image directly and skip the loading helper. The
            // nickname view now holds the welcome text, replacing the "name: " set earlier.
            helper.getView(R.id.image).setVisibility(View.GONE);
            tvChatText.setVisibility(View.VISIBLE);
            tvChatText.setText(item.getText());
            tvChatText.setTextColor(mContext.getColor(R.color.c_6612141B));
            tvChatNickname.setTextColor(mContext.getColor(R.color.c_6612141B));
        } else if (item.getText().contains(mContext.getString(R.string.chat_room_thanks)) && item.getText().contains(mContext.getString(R.string.chat_room_gifted))) {
            // Gift-thanks notices show the whole text in the nickname view and hide the message
            // view. Colors are reset in every branch because a recycled row may come from another
            // branch.
            tvChatNickname.setText(item.getText());
            tvChatText.setVisibility(View.GONE);
            tvChatText.setTextColor(mContext.getColor(R.color.c_6612141B));
            tvChatNickname.setTextColor(mContext.getColor(R.color.c_6612141B));
        } else {
            // 显示其他消息
            setLoadingVisibility(item, helper.getView(R.id.image));
            // Only ordinary notices go through the delayed loading indicator.
            tvChatText.setVisibility(View.VISIBLE);
            tvChatText.setText(item.getText());
            tvChatText.setTextColor(mContext.getColor(R.color.c_12141B));
            tvChatNickname.setTextColor(mContext.getColor(R.color.c_12141B));
        }

        // 设置长按复制消息功能
        tvChatText.setTag(item.getText());
        // The tag is set in every branch before the listener, so a long press copies the current
        // item's text. Returning false leaves the long press unconsumed.
        tvChatText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 执行复制消息操作
                copyMessage(v);
                return false;
            }
        });
    }

    private void convertLogin(BaseViewHolder helper, ChatGeneralBean item) {
        // 获取控件
        ImageView imageLogin = helper.getView(R.id.iv_chat_login);
        TextView tvText = helper.getView(R.id.tv_chat_text);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvTime = helper.getView(R.id.tv_time);

        // 加载图片和头像
        GlideUtils.loadAvatar(mContext, UrlHelper.getFullUrl(item.getAvatar()), ivAvatar);
        // Unlike image rows, pic is loaded here with no empty check and no preview click.
        GlideUtils.loadImage(mContext, UrlHelper.getFullUrl(item.getPic()), imageLogin);

        // 设置时间和文字信息
        tvTime.setText(TimeFormatter2.formatTimestamp(item.getTimestamp()));
        tvText.setText(item.getText());
        tvText.setTag(item.getText());

        // 点击整个项时回调发送者
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatListener != null) chatListener.onSenderClick(item.getSender());
            }
        });
    }

    private void convertNormal(BaseViewHolder helper, ChatGeneralBean item) {
        // 获取控件
        TextView tvText = helper.getView(R.id.tv_chat_text);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvTime = helper.getView(R.id.tv_time);

        // 加载头像
        GlideUtils.loadAvatar(mContext, UrlHelper.getFullUrl(item.getAvatar()), ivAvatar);

        // 显示消息时间和内容
        tvTime.setText(TimeFormatter2.formatTimestamp(item.getTimestamp()));
        tvText.setText(item.getText());
        // The text is stored in the tag as well, because copyMessage reads the tag, not the
        // TextView's text.
        tvText.setTag(item.getText());

        // 设置长按复制消息功能
        tvText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyMessage(v);
                return false;
            }
        });
    }

    /**
     * Own text rows show the loading indicator on R.id.bubble_image, while own image rows use
     * R.id.image.
     */
    private void convertMine(BaseViewHolder helper, ChatGeneralBean item) {
        // 获取控件
        TextView tvText = helper.getView(R.id.tv_chat_text);
        TextView tvTime = helper.getView(R.id.tv_time);

        // 处理 loading 状态
        setLoadingVisibility(item, helper.getView(R.id.bubble_image));

        // 显示消息时间和内容
        tvTime.setText(TimeFormatter2.formatTimestamp(item.getTimestamp()));
        tvText.setText(item.getText());
        tvText.setTag(item.getText());

        // 设置长按复制消息功能
        tvText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyMessage(v);
                return false;
            }
        });
    }

    /**
     * 复制消息内容到剪贴板
     */
    private void copyMessage(View v) {
        // A null tag makes toString throw. The catch turns that, or any clipboard failure, into a
        // silent no-op with no toast. The toast appears only after setPrimaryClip has returned.
        try {
            String content = v.getTag().toString();
            if (!TextUtils.isEmpty(content)) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    ClipData cd = ClipData.newPlainText("message", content);
                    cmb.setPrimaryClip(cd);
                    ToastUtils.showShortToast(mContext.getString(R.string.copy_success));  // 显示复制成功提示
                }
            }
        } catch (Exception ignored) {
            // 捕获异常，但不打印日志
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatGeneralBean entity) {
        // A type outside 0 to 5 falls through with nothing bound.
        switch (helper.getItemViewType()) {
            case 0:
                convertNormal(helper, entity);
                break;
            case 1:
                convertMine(helper, entity);
                break;
            case 2:
                convertImage(helper, entity);
                break;
            case 3:
                convertMineImage(helper, entity);
                break;
            case 4:
                convertGlobal(helper, entity);
                break;
            case 5:
                convertLogin(helper, entity);
                break;
        }
    }


    public void setChatListener(ChatMessageListener chatListener) {
        this.chatListener = chatListener;
    }
}
