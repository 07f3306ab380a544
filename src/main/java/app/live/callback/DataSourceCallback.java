/*
 * Callbacks for a paged data source: title and count queries, plus success, failure and update
 * reports.
 */
package app.live.callback;

public interface DataSourceCallback
{
    String getTitle();

    int getCount();

    void onSuccess(boolean hasMore, String msg);

    void onFailure(boolean fromNet, String errorMsg);

    void onUpdate(boolean hasMore, String msg);
}
