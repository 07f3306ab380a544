/*
 * Shows a swipeable gallery of the image strings passed in the "image" extra, opening at the
 * "position" extra, with a "current / total" counter. onCreate builds a TabPagerAdapter over that
 * list, registers the activity as the pager's page listener and jumps to the start page. Each page
 * selection rebuilds the counter text, whose first number is 1-based and drawn red, bold and at
 * double size.
 */
package com.zalbenex.live.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.live.adapter.TabPagerAdapter;

import com.smallnine.live.R;

import java.util.List;

public class PreViewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private TabPagerAdapter imageAdapter;
    private int selectedPage = -1;
    /**
     * Holds the start index from the intent at first, then the 1-based number last shown in the
     * counter.
     */
    private int position;
    /**
     * Fixed once from the list size and used as the counter's denominator for the life of the
     * screen.
     */
    private int total;
    private TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view);
        countView = (TextView) findViewById(R.id.tv_count);
        Intent intent = getIntent();
        // With no intent the layout stays up, but no adapter is set and the counter stays empty.
        if (intent == null) {
            return;
        }
        List<String> options = intent.getStringArrayListExtra("image");
        position = intent.getIntExtra("position", 0);
        total = options.size();
        imageAdapter = new TabPagerAdapter(getSupportFragmentManager(), options);
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(imageAdapter);
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(position);
        // setCurrentItem only reports a selection when the page changes, so a start position of 0
        // brings no onPageSelected call; drawing the counter here covers that case.
        updateCounter(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void updateCounter(int selectedPageNum) {
        // For index 2 of 5 images this gives 3, and the text becomes "3 / 5".
        position = selectedPageNum + 1;
        String currentNum = position + "";
        String totalNum = total + "";
        SpannableString sp = new SpannableString(currentNum + " / " + totalNum);
        // Each span covers only the current number, so for "3 / 5" the range is 0 to 1 and the " /
        // 5" part keeps the view's default style.
        sp.setSpan(new ForegroundColorSpan(Color.RED), 0, currentNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new RelativeSizeSpan(2f), 0, currentNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, currentNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countView.setText(sp);
    }

    @Override
    public void onPageSelected(int position) {
        selectedPage = position;
        updateCounter(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
