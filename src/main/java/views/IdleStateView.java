package views;

/**
 * The view IdleStatePresenter holds; the presenter calls nothing on it.
 */
public interface IdleStateView {
}
