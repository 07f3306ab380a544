/*
 * Contract for anything that can render itself into a given ImageView.
 */
package app.ui.image;

import android.widget.ImageView;

public interface ImageDisplayer {
    void display(ImageView imageView);
}
