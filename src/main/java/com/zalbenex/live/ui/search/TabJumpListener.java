/*
 * Lets a child ask its host to switch to the tab matching a keyword.
 */
package com.zalbenex.live.ui.search;

/**
 * tab跳转监听器，根据关键字所属类型，跳转至相应的页面
 */
public interface TabJumpListener {
    void selectTabByKeyword(String keyword);
}
