package com.zalbenex.live.model;

/**
 * One help post (question and answer), as api/portal_post/getList ({@code ApiStores.getPortalPosts}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class ProblemBean {
}
