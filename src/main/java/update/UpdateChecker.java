package update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.smallnine.live.R;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.ToastUtils;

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
     * With a newer version in the stored configuration, asks to download it (the download link
     * opens); a mandatory update can't be dismissed. Without one, tells the user the app is up to
     * date when showLatest is true.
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
        new DialogUtil.Builder(context)
                .setTitle(context.getString(R.string.me_profile_new_version) + " " + config.getAndroidVersionNumber())
                .setContent(config.getAndroidDownloadText())
                .setConfirmText(context.getString(R.string.confirm))
                .setCancelText(mandatory ? null : context.getString(R.string.cancel))
                .setCancelable(!mandatory)
                .setListener((dialog, text) -> openDownload(context, config.getAndroidDownloadUrl()))
                .create()
                .show();
    }

    private static void openDownload(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
