package com.zalbenex.live.model;

/**
 * One help post (question and answer), as api/portal_post/getList ({@code ApiStores.getPortalPosts}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class ProblemBean {
    private String post_title;
    private String post_content;

    public String getPost_title() {
        return post_title;
    }

    public String getPost_content() {
        return post_content;
    }
}
