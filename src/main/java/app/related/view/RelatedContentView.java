package app.related.view;

import app.mvp.ListView2;

/**
 * The "all" tab of the live search: labelled sections of anchors, live rooms, matches and
 * headlines for the keyword.
 */
public interface RelatedContentView extends ListView2 {
}
