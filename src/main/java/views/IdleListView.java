package views;

/**
 * The view IdleListPresenter holds; the presenter calls nothing on it.
 */
public interface IdleListView {
}
