/*
 * Combines ActivityCallback, LoadListener and ActiveListener into one view type, adding no methods
 * of its own.
 */
package stats;

import app.base2.ActivityCallback;

import app.base.ActiveListener;
import listener.LoadListener;

public interface StatsView extends ActivityCallback, LoadListener, ActiveListener {
}
