/*
 * Builds a ChoicePickerView through ConfigBuilder and shows it with three options. It checks that
 * returnData hands the wheel's index to the listener's first argument and that a new list resets
 * the wheel.
 */
package config;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import picker.ChoicePickerView;

@RunWith(RobolectricTestRunner.class)
public class ConfigBuilderTest {

    @Test
    public void builtPickerShowsTheOptionsAndReturnsTheChosenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] chosen = {-1};
        View[] custom = new View[1];
        // The listener keeps only its first argument, the chosen index. setCapacity's callback
        // captures the custom view, so the wheel can be found through the view's parent.
        ChoicePickerView<String> picker = new ConfigBuilder(activity, (o1, o2, o3, v) -> chosen[0] = o1)
                .setCapacity(android.R.layout.simple_list_item_1, v -> custom[0] = v)
                .setCacheEnabled(false)
                .setDiskEnabled(true)
                .build();
        picker.setData(Arrays.asList("zh", "zht", "en"));
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The wheel is the second child of the custom view's parent. Three options give it the
        // range 0 to 2, and value 2 selects en.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) custom[0].getParent()).getChildAt(1);
        assertEquals(2, wheel.getMaxValue());
        wheel.setValue(2);
        picker.returnData();
        assertEquals(2, chosen[0]);

        picker.setPicker(Arrays.asList("only")); // a new list starts at its first entry
        picker.returnData();
        assertEquals(0, chosen[0]);
        picker.dismiss();
        assertFalse(dialog.isShowing());
    }
}
