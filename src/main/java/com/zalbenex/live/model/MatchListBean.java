package com.zalbenex.live.model;

/**
 * Matches found by a search, as api/hot_match/search_match ({@code ApiStores.searchMatches}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class MatchListBean {
}
