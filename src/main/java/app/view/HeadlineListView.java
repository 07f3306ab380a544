package app.view;

import app.mvp.ListView2;

/**
 * View of one headline list page (app.news.HeadlineListFragment): the list contract is all it
 * needs.
 */
public interface HeadlineListView extends ListView2 {
}
