package capture;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.smallnine.live.R;

/**
 * Shown by BaseActivity when the system reports a screen capture of the screen in front. Further
 * captures while it is open only update its text with the running count.
 */
public class ScreenCaptureDialog extends DialogFragment {
    private int captureCount = 1;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tips)
                .setMessage(buildMessage())
                .setPositiveButton(R.string.confirm, null)
                .create();
    }

    /**
     * Called when another capture happens while this dialog is showing.
     */
    public void onCapturedAgain() {
        captureCount++;
        if (getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).setMessage(buildMessage());
        }
    }

    private CharSequence buildMessage() {
        String message = getString(R.string.screen_capture_tips);
        return captureCount > 1 ? message + " (" + captureCount + ")" : message;
    }
}
