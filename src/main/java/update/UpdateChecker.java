package update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.smallnine.live.R;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.custom.worker.DownloadWorker;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.ToastUtils;

import app.binding.VersionDialogBinding;
import app.core.SessionStore;

/**
 * The app update check against the remote configuration: androidVersionMumber is the newest
 * version name, androidDownloadUrl where it is downloaded, androidDownloadText what is new, and
 * androidMandatoryUpdateSandbox 1 when the update may not be put off.
 */
public final class UpdateChecker {

    public static final UpdateChecker INSTANCE = new UpdateChecker();

    private UpdateChecker() {
    }

    /** True when the configuration names a version newer than the installed one. */
    public static boolean needsUpdate(ConfigurationBean config) {
        return config != null && isNewer(config.getAndroidVersionNumber(), AppManager.getVersionName());
    }

    /**
     * Compares dotted version names part by part ("1.4.10" is newer than "1.4.9"); a missing part
     * counts as 0. A name that is empty or has a part that is not a number is never newer.
     */
    static boolean isNewer(String offered, String installed) {
        if (TextUtils.isEmpty(offered) || TextUtils.isEmpty(installed)) {
            return false;
        }
        String[] a = offered.trim().split("\\.");
        String[] b = installed.trim().split("\\.");
        try {
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int x = i < a.length ? Integer.parseInt(a[i]) : 0;
                int y = i < b.length ? Integer.parseInt(b[i]) : 0;
                if (x != y) {
                    return x > y;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * With a newer version in the stored configuration, offers it in the version dialog; confirming
     * downloads it in the background (DownloadWorker, which notifies when the file is saved). A
     * mandatory update can't be dismissed. Without one, tells the user the app is up to date when
     * showLatest is true.
     */
    public void showUpdateDialog(Context context, boolean showLatest) {
        ConfigurationBean config = SessionStore.getConfig();
        if (!needsUpdate(config)) {
            if (showLatest) {
                ToastUtils.showShortToast(context.getString(R.string.update_version_latest));
            }
            return;
        }
        boolean mandatory = config.getAndroidMandatoryUpdateSandbox() == 1;
        Dialog dialog = new Dialog(context, R.style.dialog);
        VersionDialogBinding binding = VersionDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_version, null));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(!mandatory);
        binding.versionName.setText(context.getString(R.string.me_profile_new_version) + " " + config.getAndroidVersionNumber());
        binding.versionDescription.setText(config.getAndroidDownloadText());
        binding.cancelButton.setVisibility(mandatory ? View.GONE : View.VISIBLE);
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        binding.confirmBackground.setOnClickListener(v -> {
            // One download per dialog: the button turns into the progress indicator.
            binding.confirmBackground.setEnabled(false);
            binding.confirmText.setVisibility(View.INVISIBLE);
            binding.loading.show();
            download(context, ApiClient.resolveUrl(config.getAndroidDownloadUrl()));
        });
        dialog.show();
    }

    private static void download(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setConstraints(constraints)
                .setInputData(new Data.Builder().putString("url", url).build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }
}
