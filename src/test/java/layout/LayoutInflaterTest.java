/*
 * Uses Robolectric to check that LayoutInflaterKt.inflate2 inflates a layout with layout params
 * made for the given parent, but does not add the view to that parent.
 */
package layout;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflaterTest {

    @Test
    public void inflatesWithTheParentsParamsWithoutAttaching() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = LayoutInflaterKt.inflate2(parent, android.R.layout.simple_list_item_1);
        assertTrue(view instanceof TextView);
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());
        // The FrameLayout.LayoutParams type shows the parent shaped the params even though the
        // view is left detached.
        assertTrue(view.getLayoutParams() instanceof FrameLayout.LayoutParams);
    }
}
