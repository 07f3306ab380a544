/*
 * Inflates a dialog layout holding a CalendarView, a confirm button and a text label, then keeps
 * references to those three views. Both inflate overloads end in bind, which looks each child up
 * and throws if one is absent; the root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.haibin.calendarview.CalendarView;
import com.smallnine.live.R;

public final class DateRangeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final MaterialButton confirmDate;

    @NonNull
    public final TextView tvMonthDay;

    private DateRangeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarView calendarView, @NonNull MaterialButton confirmDate,
            @NonNull TextView tvMonthDay) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.confirmDate = confirmDate;
        this.tvMonthDay = tvMonthDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no parent-derived layout params and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params. Attach stays
        // false so inflate returns the new root itself, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.dialog_user_manage_date_range, parent, false);
        // Attaching requires a non-null parent; with null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateRangeDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.confirmDate;
            MaterialButton confirmDate = ViewBindings.findChildViewById(rootView, id);
            if (confirmDate == null) {
                break missingId;
            }

            // The field name tvMonthDay differs from the ID tv_month_day, so search the layout by
            // the ID.
            id = R.id.tv_month_day;
            TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDay == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's top element is a LinearLayout or a subclass
            // of it.
            return new DateRangeDialogBinding((LinearLayout) rootView, calendarView, confirmDate,
                    tvMonthDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
