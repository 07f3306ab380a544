/*
 * Lets child tabs read the current search keyword from their host.
 */
package com.zalbenex.live.ui.search;

/**
 * 搜索时的关键字提供者
 */
public interface SearchKeywordProvider {
    String getKeyword();
}
