/*
 * List view contract that adds the type code sent with each request.
 */
package com.zalbenex.live.ui.main.live.match;

import app.mvp.ListView2;

public interface MatchView extends ListView2 {
    int getType();
}
