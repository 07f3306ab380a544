/*
 * Load-more states: finished loading, in progress, failed, or ended.
 */
package loadmore

enum class LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}
