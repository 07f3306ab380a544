package app.view;

/**
 * View of the collections screen (app.presenter2.RankPresenter), which takes no callbacks: its
 * pages load their own lists.
 */
public interface ThemeCollectionView {
}
