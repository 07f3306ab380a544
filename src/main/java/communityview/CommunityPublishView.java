package communityview;

/**
 * View of the post composer (app.presenter2.ReplayPresenter).
 */
public interface CommunityPublishView {
    /** The post was published. */
    void onPublished();
}
