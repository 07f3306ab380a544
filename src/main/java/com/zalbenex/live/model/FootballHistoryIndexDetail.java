package com.zalbenex.live.model;

/**
 * History of one football odds index, as api/football/compensation_detail ({@code ApiStores.getFootballCompensationDetail}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class FootballHistoryIndexDetail {
}
