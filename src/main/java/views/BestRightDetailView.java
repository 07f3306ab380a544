package views;

/**
 * The rankings page of the basketball competition data as BestRightDetailPresenter sees it (the
 * presenter hands it nothing).
 */
public interface BestRightDetailView {
}
