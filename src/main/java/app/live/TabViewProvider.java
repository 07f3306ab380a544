/*
 * Lets a holder hand out its tab strip view; LiveFragment returns its TabLayout.
 */
package app.live;

import android.view.View;

public interface TabViewProvider {
    View getTabView();
}
