/*
 * Builds a banner view for a noble arrival from a SimpleRecord. It inflates the item layout into
 * itself, fills the nickname from the record's title and an arrival line from its subtitle, and
 * moves both text views down by a fixed amount. The record is then stamped with the current time
 * and stored as the view's tag, so code holding the view can read the record back.
 */
package com.zalbenex.live.custom.noble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import app.record.SimpleRecord;

public class LPNobleView extends RelativeLayout {

    /**
     * Record read by initView for its title and subtitle; initView also writes its timestamp, so
     * the caller's record object is changed.
     */
    private SimpleRecord info;

    public LPNobleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("SetTextI18n")
    private void initView(Context context) {
        TranslateAnimation animationRight = (TranslateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.lp_gift_in);
        LayoutInflater.from(getContext()).inflate(R.layout.lp_item_noble_animal, this);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView nickTv = findViewById(R.id.nick_tv);
        TextView nobleTv = findViewById(R.id.noble_tv);
        // When the subtitle equals the lions string, both texts sit 7 dp lower than in the other
        // case (142 and 144 dp against 135 and 137 dp). In each case the noble line stays 2 dp
        // below the nickname.
        if (context.getString(R.string.noble_lions).equals(info.subtitle)) {
            LayoutParams layoutParams = (LayoutParams) nickTv.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPxInt(142);
            nickTv.setLayoutParams(layoutParams);
            LayoutParams layoutParam1 = (LayoutParams) nobleTv.getLayoutParams();
            layoutParam1.topMargin = DensityUtils.dpToPxInt(144);
            nobleTv.setLayoutParams(layoutParam1);
        } else {
            LayoutParams layoutParams = (LayoutParams) nickTv.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPxInt(135);
            nickTv.setLayoutParams(layoutParams);
            LayoutParams layoutParam1 = (LayoutParams) nobleTv.getLayoutParams();
            layoutParam1.topMargin = DensityUtils.dpToPxInt(137);
            nobleTv.setLayoutParams(layoutParam1);
        }
        nickTv.setText(info.title);
        if (!TextUtils.isEmpty(info.subtitle)) {
            // A null or empty subtitle leaves the layout's own text in the noble line, while the
            // nickname is always set.
            nobleTv.setText(String.format(context.getString(R.string.noble_arrive), info.subtitle));
        }

        // The timestamp marks when the banner was built, and the record is kept as the tag so the
        // view carries its data.
        info.timestamp = System.currentTimeMillis();
        this.setTag(info);
    }

    /** Shows the banner of info, which initView reads. */
    public LPNobleView(Context context, SimpleRecord info) {
        super(context);
        this.info = info;
        initView(context);
    }

    public LPNobleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
