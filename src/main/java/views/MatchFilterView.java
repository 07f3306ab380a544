package views;

/**
 * The match filter screen: its presenter calls nothing on it.
 */
public interface MatchFilterView {
}
