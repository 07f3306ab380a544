package com.zalbenex.live.model;

/**
 * One headline (news item), as api/search/headlines ({@code ApiStores.searchHeadlines}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class HeadlineBean {
}
