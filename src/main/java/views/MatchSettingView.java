package views;

/**
 * The basketball match settings screen: its presenter calls nothing on it.
 */
public interface MatchSettingView {
}
