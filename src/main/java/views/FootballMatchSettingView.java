package views;

/**
 * The football match settings screen: its presenter calls nothing on it.
 */
public interface FootballMatchSettingView {
}
