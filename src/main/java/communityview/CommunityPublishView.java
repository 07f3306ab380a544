package communityview;

/**
 * View of the post composer (app.presenter2.ReplayPresenter).
 */
public interface CommunityPublishView {
    /** The post was published. */
    void onPublished();

    /** An upload or the publish failed (the reason was shown): the composer stays for another try. */
    void onPublishFailed();
}
