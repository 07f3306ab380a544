/*
 * Pin variant for a room's JSON pin object, reading its link, text, title and pic fields. The text
 * has its line breaks flattened, is rendered from HTML and starts collapsed to one line, with an
 * expand button that appears only when the text is wider than the view. The picture is loaded with
 * rounded corners and opens the photo viewer when tapped. lastText and the image view's tag
 * remember what was last applied, so repeated setPinData calls with the same values do not
 * re-render the text or reload the image.
 */
package com.zalbenex.live.widget.pin;

import android.graphics.Outline;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.glide.okhttp.BNCObject;
import com.zalbenex.live.model.inroom.InRoomData;
import com.zalbenex.live.ui.photo.PhotoViewActivity;
import com.zalbenex.live.util.JsonUtils;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;
import app.ui.image2.ImageLoader2;
import com.bumptech.glide.Glide;
import spanner.HtmlSpanner;

/**
 * 顶部置顶消息视图
 * 用于显示聊天室顶部的置顶消息
 */
class TopPinView extends BasePinView {
    // 最后显示的文本
    private String lastText;
    // 图片加载尺寸
    private final int collapsedHeight = SizeUtils.dp2px(38);
    // 圆角轮廓提供者
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            // Clips the image to its bounds with corners of radius SizeUtils.dp2px(4).
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dp2px(4));
        }
    };

    // UI组件
    private final ImageView topImage;  // 顶部图片
    /**
     * The constructor fills these from rootView after the super constructor has inflated
     * view_pin_type_1.
     */
    private final TextView titleView;  // 标题
    private final TextView contentView;  // 内容
    private final ImageView expandButton;  // 展开按钮

    /**
     * 构造函数
     * 初始化UI组件
     */
    public TopPinView(PinView pinView) {
        super(pinView);
        topImage = rootView.findViewById(R.id.pin_top_image);
        titleView = rootView.findViewById(R.id.pin_top_title);
        contentView = rootView.findViewById(R.id.pin_top_text);
        expandButton = rootView.findViewById(R.id.pin_expand);
    }

    /**
     * 切换内容展开/收起状态
     */
    private void toggleExpand(View v) {
        // A selected button marks the collapsed state, with one line and no scrolling. Unselected
        // means scrollable, with height capped at ScreenUtils.getScreenHeight() / 3.
        if (!expandButton.isSelected()) {
            // 收起
            expandButton.setSelected(true);
            // Clearing the movement method stops the single line from scrolling.
            contentView.setMaxLines(1);
            contentView.setMovementMethod(null);
        } else {
            // 展开
            expandButton.setSelected(false);
            // setMaxHeight replaces the one-line limit, since a TextView keeps one maximum in
            // either lines or pixels; a 2400 px screen caps the text at 800 px.
            contentView.setMovementMethod(new ScrollingMovementMethod());
            contentView.setMaxHeight((ScreenUtils.getScreenHeight() / 3));
        }
    }

    /**
     * 更新展开按钮的可见性
     * 根据内容长度判断是否需要显示展开按钮
     */
    private void updateExpandVisibility(Spanned text) {
        // 测量文本内容长度，控制是否显示展开按钮
        float measureWidth = contentView.getPaint().measureText(text, 0, text.length());
        if (measureWidth > contentView.getWidth()) {
            expandButton.setVisibility(View.VISIBLE);
        } else {
            expandButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置置顶消息数据
     * 配置UI显示和交互
     */
    @Override
    public void setPinData(InRoomData inRoomData) {
        // 如果当前不是展示该view的时候才去刷新一下ui
        if (pinView.getPin() != this) {
            pinView.removeAllViews();
            pinView.addView(rootView);
        }

        // 设置置顶消息数据
        JsonElement pinObj = inRoomData.getPinObj();
        // A missing or non-object pin returns after the layout is attached, leaving earlier
        // content in place.
        if (pinObj == null) {
            return;
        }
        if (!(pinObj instanceof JsonObject)) {
            return;
        }
        JsonObject pinJson = (JsonObject) pinObj;

        // 设置链接点击事件
        String link = JsonUtils.getString(pinJson, "link");
        if (TextUtils.isEmpty(link)) {
            // An empty link clears the listener, so a tap no longer opens an earlier link.
            contentView.setOnClickListener(null);
        } else {
            contentView.setOnClickListener(v -> openLink(link, v));
        }

        // 设置文本内容
        String text = JsonUtils.getString(pinJson, "text");
        if (!TextUtils.isEmpty(text)) {
            // 内容去重，避免重复显示
            if (!text.equals(lastText)) {
                lastText = text;
                // Line breaks are flattened before HTML parsing, so the text can fit on one line.
                Spanned flattenText = HtmlSpanner.fromHtml(flattenText(text), contentView);
                // Selected means collapsed, so each new text starts on one line.
                expandButton.setSelected(true);
                contentView.setMaxLines(1);
                contentView.setMovementMethod(null);
                contentView.setText(flattenText);
                expandButton.setOnClickListener(v -> toggleExpand(v));

                // 延迟更新展开按钮可见性，确保布局已经完成
                contentView.post(() -> updateExpandVisibility(flattenText));
            }
        } else {
            // Clearing lastText makes a later text equal to the earlier one render again: "A",
            // then empty, then "A" shows "A" twice.
            lastText = null;
            expandButton.setVisibility(View.GONE);
            // Without text, the content shows the _1_picture string.
            contentView.setText(ResUtils.getAppString(R.string._1_picture));
        }

        // 设置标题
        String title = JsonUtils.getString(pinJson, "title");
        if (TextUtils.isEmpty(title)) {
            // A missing title falls back to the chat_room_pin_head string.
            title = ResUtils.getAppString(R.string.chat_room_pin_head);
        }
        if (titleView.getText() != null || !titleView.getText().equals(title)) {
            titleView.setText(title);
        }

        // 设置图片
        String pic = JsonUtils.getString(pinJson, "pic");
        if (TextUtils.isEmpty(pic)) {
            topImage.setVisibility(View.GONE);
            topImage.setOnClickListener(null);
            topImage.setTag(null);
        } else {
            // 图片去重，避免重复加载
            if (pic.equals(topImage.getTag())) {
                // This return ends setPinData, which only works because the image step comes last;
                // any step added after it is skipped for an unchanged picture.
                return;
            }
            topImage.setVisibility(View.VISIBLE);
            // The outline provider clips the image to rounded corners.
            topImage.setOutlineProvider(outlineProvider);
            topImage.setClipToOutline(true);
            // The URL in the tag is what the next call compares against.
            topImage.setTag(pic);
            topImage.setOnClickListener(v -> openPhoto(pic, v));
            // The image is requested at collapsedHeight in both width and height.
            ImageLoader2.load(Glide.with(getPinContext()), pic, topImage, collapsedHeight, collapsedHeight);
        }
    }

    /**
     * 打开链接
     */
    private void openLink(String link, View v) {
        // The link goes through copyText, which opens it with LinkUtils.
        copyText(getPinContext(), link);
    }


    /**
     * 打开图片预览
     */
    private void openPhoto(String picUrl, View v) {
        // BNCObject gets the URL and the same URL with ".bnc" removed, so "img.bnc" also yields
        // "img".
        PhotoViewActivity.start(getPinContext(), new BNCObject(picUrl, picUrl.replace(".bnc", "")));
    }

    /**
     * 创建视图
     * 使用view_pin_type_1布局
     */
    @Override
    View createView(ViewGroup parent) {
        // Inflated with the PinView's context and attached straight into parent.
        return LayoutInflater.from(getPinContext()).inflate(R.layout.view_pin_type_1, parent, true);
    }
}
