package forum;

/**
 * View of the forum screen (ForumPresenter): the page address to show.
 */
public interface ForumView {
    /** newUrl is the address to load; originUrl the back_url it was asked for. */
    void onUrlChanged(String newUrl, String originUrl);
}
