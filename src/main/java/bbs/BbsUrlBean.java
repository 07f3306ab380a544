package bbs;

/**
 * The forum address, as api/user/bbsUrl ({@code ApiStores.getBbsUrl}) answers it: the page to
 * load, signed for the caller.
 */
public class BbsUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
