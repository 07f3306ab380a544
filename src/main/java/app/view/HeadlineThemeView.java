package app.view;

/**
 * View of the collected-headlines page (app.match5.HeadlineThemeFragment). The page declares no
 * callback of its own yet, so the contract is empty.
 */
public interface HeadlineThemeView {
}
