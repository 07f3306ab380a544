/*
 * Starts a media picker flow. It holds the launching Activity, and optionally a Fragment, in weak
 * references, so the builder does not keep the screen alive. filter passes the builder and the
 * chosen MIME types on to PickerOptions. obtainSelection reads the picked URIs back from the
 * result Intent. getActivity can return null once the Activity has been collected.
 */
package live.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public final class PickerBuilder {

    /**
     * Weak references, so get() returns null after the Activity or Fragment has been garbage
     * collected.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;

    private PickerBuilder(Activity activity) {
        // The only public factory uses this path, so fragmentRef always wraps null here.
        this(activity, null);
    }

    private PickerBuilder(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    public static PickerBuilder from(Activity activity) {
        return new PickerBuilder(activity);
    }

    public static List<Uri> obtainSelection(Intent data) {
        // Returns the Uri list stored under "extra_result_selection", or null when the Intent has
        // no such extra.
        return data.getParcelableArrayListExtra("extra_result_selection");
    }

    public PickerOptions filter(Set<MimeType> types,
                                boolean mediaTypeExclusive) {
        // Passes this builder so PickerOptions can reach the Activity through the package-private
        // getActivity.
        return new PickerOptions(this, types, mediaTypeExclusive);
    }

    Activity getActivity() {
        return activityRef.get();
    }
}
