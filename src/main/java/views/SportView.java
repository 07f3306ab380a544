package views;

/**
 * The match tab's view: its presenter calls nothing on it.
 */
public interface SportView {
}
