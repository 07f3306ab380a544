package app.base;

/**
 * A page holding child pages: finds the child that is on screen now (resumed, on a resumed
 * pager page), or null. Pages name this lookup differently; each name leads to the next, so
 * overriding any one of them is enough and a caller may use findPlayingData.
 */
public interface BaseView {
    default ActiveListener findPlayingData() {
        return getDataView();
    }

    default ActiveListener getDataView() {
        return getVisibleDataListener();
    }

    default ActiveListener getVisibleDataListener() {
        return getActiveListener();
    }

    default ActiveListener getActiveListener() {
        return getActiveFragment();
    }

    default ActiveListener getActiveFragment() {
        return null;
    }
}
