/*
 * Single-method callback that receives the View that was clicked.
 */
package emoji;

import android.view.View;

public interface ViewClickListener {
      void onViewClick(View view);
}
