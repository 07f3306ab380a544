package picker;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import options.CacheConfig;

/**
 * A dialog with the configured custom layout above one wheel of options, or two (the second
 * below, listing the options of the first wheel's entry). returnData tells the select listener
 * which entries the wheels show.
 */
public class ChoicePickerView<T> {
    private final CacheConfig config;
    private final Dialog dialog;
    private final LinearLayout root;
    private final NumberPicker wheel;
    private final NumberPicker subWheel;
    private List<List<T>> subItems;

    public ChoicePickerView(CacheConfig config) {
        this.config = config;
        root = new LinearLayout(config.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (config.capacity != 0) {
            View custom = LayoutInflater.from(config.context).inflate(config.capacity, root, false);
            root.addView(custom);
            if (config.listener != null) {
                config.listener.customLayout(custom);
            }
        }
        wheel = new NumberPicker(config.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        root.addView(wheel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        subWheel = new NumberPicker(config.context);
        subWheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        subWheel.setVisibility(View.GONE);
        root.addView(subWheel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(config.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(config.diskEnabled);
        Window window = dialog.getWindow();
        if (window != null && !config.cacheEnabled) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Fills the wheel with the items' text and selects the first one. */
    public void setPicker(List<T> items) {
        fill(wheel, items);
    }

    /** The first wheel shows items, the second the entry of subItems that belongs to it. */
    public void setPicker(List<T> items, List<List<T>> subItems) {
        this.subItems = subItems;
        fill(wheel, items);
        fill(subWheel, subItems.get(0));
        subWheel.setVisibility(View.VISIBLE);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> fill(subWheel, subItems.get(newValue)));
    }

    private void fill(NumberPicker picker, List<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Displayed values must be cleared before the range changes, or a longer list overflows.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        picker.setDisplayedValues(labels.length == 0 ? null : labels);
        picker.setValue(0);
    }

    /** Same as setPicker. */
    public void setData(List<T> items) {
        setPicker(items);
    }

    public void returnData() {
        if (config.selectListener != null) {
            config.selectListener.onOptionsSelect(wheel.getValue(), subItems == null ? 0 : subWheel.getValue(), 0, root);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
