package bbs;

/**
 * The forum address, as api/user/bbsUrl ({@code ApiStores.getBbsUrl}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class BbsUrlBean {
}
