package com.zalbenex.live.util;

import android.content.Context;
import android.content.Intent;

import com.zalbenex.live.activity.CreatorApplyActivity;

/**
 * Opens the creator pages: the creator application.
 */
public final class CreatorNavigator {

    private CreatorNavigator() {
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, CreatorApplyActivity.class));
    }
}
