package app.store;

import android.text.TextUtils;

import com.zalbenex.live.util.PrefsStore;

/**
 * The accounts registered on this device: the last e-mail account (with its address) and the
 * last phone number ("code-number"), kept in PrefsStore.
 */
public final class SavedAccountStore {

    private SavedAccountStore() {
    }

    public static void saveAccount(String account, String email) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        PrefsStore.getInstance().putString("saved_account", account);
        PrefsStore.getInstance().putString("saved_account_email", email == null ? "" : email);
    }

    public static void savePhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            PrefsStore.getInstance().putString("saved_phone", phone);
        }
    }
}
