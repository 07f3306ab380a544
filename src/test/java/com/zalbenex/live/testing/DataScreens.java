package com.zalbenex.live.testing;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Drives the screens' tab strips, pages and option pickers as a user would. */
public final class DataScreens {
    private DataScreens() {
    }

    /** The text of the TextView id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the index-th title of a MagicIndicator strip. */
    public static void tab(MagicIndicator indicator, int index) {
        ViewGroup titles = (ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0);
        titles.getChildAt(index).performClick();
    }

    /** The fragment of this type that the manager holds, once it is resumed. */
    public static <T extends Fragment> T resumed(FragmentManager fragments, Class<T> type) {
        Waits.until(() -> first(fragments, type) != null && first(fragments, type).isResumed());
        return first(fragments, type);
    }

    private static <T extends Fragment> T first(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps the tab of a page (strip magicIndicator) and gives the page's list once it shows rows. */
    public static RecyclerView page(FragmentActivity activity, int tab, Class<? extends Fragment> type, int list) {
        tab(activity.findViewById(R.id.magicIndicator), tab);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                Waits.until(() -> fragment.getView() != null
                        && ((RecyclerView) fragment.requireView().findViewById(list)).getAdapter() != null);
                RecyclerView rows = fragment.requireView().findViewById(list);
                Waits.until(() -> rows.getAdapter().getItemCount() > 0);
                return rows;
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    /**
     * Turns the wheels of the picker on screen to the given entries (as a scroll does, so the
     * second wheel follows the first) and taps its confirm button.
     */
    public static void pick(int... entries) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < entries.length; i++) {
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, entries[i]), ClassParameter.from(boolean.class, true));
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The entries the picker on screen offers on its first wheel. */
    public static String[] options() {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        return views(picker, NumberPicker.class).get(0).getDisplayedValues();
    }

    /** The views of this type in the tree under root (root included), in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
