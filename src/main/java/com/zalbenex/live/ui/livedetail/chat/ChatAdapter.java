/*
 * Binds each ChatMessage to one of four row layouts chosen by its view type. The constructor pairs
 * every type with its layout and marks the retry button as a child click target, and convert
 * switches on the holder's view type. Own lines render their content through HtmlSpanner and show
 * the retry or sending indicator from the message's state. Image rows load the picture through the
 * RequestManager handed in, and notices set plain text.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;
import com.zalbenex.live.message.ChatMessage;

import java.util.List;

import app.imageload.ImageSource;
import app.ui.image2.ImageLoader2;
import spanner.HtmlSpanner;

/**
 * The rows of a room's chat, newest first: others' lines with their badge, the user's own lines
 * (with a retry button once sending failed), pictures and the room's notices.
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    /**
     * Glide's request manager from the adapter's owner; every picture load of an image row goes
     * through it.
     */
    private final RequestManager requestManager;

    public ChatAdapter(List<ChatMessage> data, RequestManager requestManager) {
        super(data);
        this.requestManager = requestManager;
        addItemType(ChatMessage.TYPE_TEXT, R.layout.item_chat_text);
        addItemType(ChatMessage.TYPE_SELF_TEXT, R.layout.item_chat_self);
        addItemType(ChatMessage.TYPE_IMAGE, R.layout.item_chat_image);
        addItemType(ChatMessage.TYPE_NOTICE, R.layout.item_chat_notice);
        // Registering the retry button's id makes the library pass its taps to the adapter's child
        // click listener, so whoever sets that listener can resend the failed line.
        addChildClickViewIds(R.id.message_retry_send);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMessage item) {
        // The view type is the one the item reported and was registered above; TYPE_TEXT and any
        // other type fall to the default branch and bind through MessageTextView.
        switch (holder.getItemViewType()) {
            case ChatMessage.TYPE_SELF_TEXT:
                TextView content = holder.getView(R.id.message_content);
                content.setText(HtmlSpanner.fromHtml(item.getContent(), content));
                // Retry and sending are set independently, and GONE rather than INVISIBLE, so a
                // line in neither state takes no extra space.
                holder.getView(R.id.message_retry_send).setVisibility(item.isFailed() ? View.VISIBLE : View.GONE);
                holder.getView(R.id.message_sending).setVisibility(item.isSending() ? View.VISIBLE : View.GONE);
                break;
            case ChatMessage.TYPE_IMAGE:
                ((MessageTextView) holder.getView(R.id.message_text)).setMessage(item);
                ImageView image = holder.getView(R.id.message_image);
                String pic = item.getLiveMessage().getPic();
                ImageLoader2.loadImage(requestManager, ImageSource.create(pic, pic), image);
                break;
            case ChatMessage.TYPE_NOTICE:
                holder.setText(R.id.message_notice, item.getContent());
                break;
            default:
                ((MessageTextView) holder.getView(R.id.message_text)).setMessage(item);
        }
    }
}
