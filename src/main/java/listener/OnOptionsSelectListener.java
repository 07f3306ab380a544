package listener;

import android.view.View;

/**
 * Told which entries the user settled on when a picker returns its data.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
