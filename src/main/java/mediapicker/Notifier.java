/*
 * Shows a notifier's message according to its type field, by default as a short Toast kept in one
 * static slot. Type 2 shows nothing, and type 1 needs a FragmentActivity context because of the
 * cast.
 */
package mediapicker;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import tf.a_2;

public class Notifier {
    private static Toast sToast;
    private String title;
    private String message;
    private int type = 0;// 0:toast提示，1，dialog提示，2什么都不做

    public Notifier(String msg) {
        message = msg;
    }

    public static void show2(Context context, Notifier notifier) {
        if (notifier == null) return;
        switch (notifier.type) {
            case 1:
                a_2.L2(notifier.title, notifier.message)
                        .show(((FragmentActivity) context).getSupportFragmentManager(),
                                a_2.class.getName());
                break;
            case 2:
                break;
            case 0:
            default:
                // Cancelling the held toast before making a new one keeps rapid calls from
                // stacking messages; the static reference is shared by all callers.
                if (sToast != null) {
                    sToast.cancel();
                    sToast = null;
                }
                sToast = Toast.makeText(context, notifier.message,
                        Toast.LENGTH_SHORT);
                sToast.show();
        }
    }
}
